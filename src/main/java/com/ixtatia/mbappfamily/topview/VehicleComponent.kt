package com.ixtatia.mbappfamily.topview

import android.graphics.Canvas

/**
 * A group of parts of the vehicle's top view. Over the base car, a part's layer is drawn when its state in the
 * [VehicleConfig] is not the normal one (closed, locked, no warning); parts left null are normal.
 */
sealed class VehicleComponent {

    /** The parts of this component that [config] shows in another than their normal state. */
    internal abstract fun partsToDraw(config: VehicleConfig): List<VehiclePart>

    fun draw(rawByteArrays: Map<String, ByteArray>?, canvas: Canvas, config: VehicleConfig) {
        partsToDraw(config).forEach { draw(canvas, rawByteArrays, it) }
    }

    object Doors : VehicleComponent() {
        override fun partsToDraw(config: VehicleConfig) = with(config) {
            listOfNotNull(
                VehiclePart.DOOR_FRONT_LEFT.takeIf { frontLeftDoorState.isShown() },
                VehiclePart.DOOR_FRONT_RIGHT.takeIf { frontRightDoorState.isShown() },
                VehiclePart.DOOR_REAR_LEFT.takeIf { rearLeftDoorDoorState.isShown() },
                VehiclePart.DOOR_REAR_RIGHT.takeIf { rearRightDoorState.isShown() },
            )
        }
    }

    object Windows : VehicleComponent() {
        override fun partsToDraw(config: VehicleConfig) = with(config) {
            listOfNotNull(
                VehiclePart.WINDOW_FRONT_LEFT.takeIf { doorFrontLeftTop.isShown() },
                VehiclePart.WINDOW_FRONT_RIGHT.takeIf { doorFrontRightTop.isShown() },
                VehiclePart.WINDOW_REAR_LEFT.takeIf { doorBackLeftTop.isShown() },
                VehiclePart.WINDOW_REAR_RIGHT.takeIf { doorBackRightTop.isShown() },
            )
        }

        /** The windows when the doors are drawn too: the window of a door that is drawn is part of the door's layer. */
        fun drawWithDoors(rawByteArrays: Map<String, ByteArray>?, canvas: Canvas, config: VehicleConfig) {
            val doorsDrawn = Doors.partsToDraw(config).map { it.name.removePrefix("DOOR_") }
            partsToDraw(config)
                .filterNot { it.name.removePrefix("WINDOW_") in doorsDrawn }
                .forEach { draw(canvas, rawByteArrays, it) }
        }
    }

    object Sunroof : VehicleComponent() {
        override fun partsToDraw(config: VehicleConfig) =
            listOfNotNull(VehiclePart.SUNROOF.takeIf { config.sunroofState.isShown() })
    }

    object RoofTop : VehicleComponent() {
        override fun partsToDraw(config: VehicleConfig) =
            listOfNotNull(VehiclePart.ROOF_TOP.takeIf { config.rooftopState == VehicleConfig.OpenState.OPENED })
    }

    object Trunk : VehicleComponent() {
        override fun partsToDraw(config: VehicleConfig) =
            listOfNotNull(VehiclePart.TRUNK.takeIf { config.trunkLidState.isShown() })
    }

    object Hood : VehicleComponent() {
        override fun partsToDraw(config: VehicleConfig) =
            listOfNotNull(VehiclePart.HOOD.takeIf { config.hoodState == VehicleConfig.WarningState.WARNING })
    }

    companion object {
        /** Every component, in the order they are drawn over the car. */
        val all: Set<VehicleComponent> = linkedSetOf(Doors, Windows, Sunroof, RoofTop, Trunk, Hood)

        private fun VehicleConfig.DoorState?.isShown() = this != null && this != VehicleConfig.DoorState.OK

        private fun VehicleConfig.WindowState?.isShown() = this != null && this != VehicleConfig.WindowState.OK
    }
}
