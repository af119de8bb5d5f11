package com.ixtatia.mbappfamily.topview

/**
 * What the vehicle top view image shows: its orientation and the state of each door, tyre, window
 * and flap. A part left null is drawn in its normal (closed, no warning) state.
 */
data class VehicleConfig(
    val orientation: Orientation? = Orientation.VERTICAL,
    val frontLeftDoorState: DoorState? = null,
    val frontRightDoorState: DoorState? = null,
    val rearLeftDoorDoorState: DoorState? = null,
    val rearRightDoorState: DoorState? = null,
    val tireFrontLeft: WarningState? = null,
    val tireFrontRight: WarningState? = null,
    val tireRearLeft: WarningState? = null,
    val tireRearRight: WarningState? = null,
    val tireRearInnerLeft: WarningState? = null,
    val tireRearInnerRight: WarningState? = null,
    val doorFrontLeftTop: WindowState? = null,
    val doorFrontRightTop: WindowState? = null,
    val doorBackLeftTop: WindowState? = null,
    val doorBackRightTop: WindowState? = null,
    val hoodState: WarningState? = null,
    val trunkLidState: DoorState? = null,
    val sunroofState: WindowState? = null,
    val rooftopState: OpenState? = null,
    val flipWindowState: OpenState? = null,
) {
    enum class Orientation { VERTICAL, HORIZONTAL }

    enum class DoorState { OK, OPENED, UNLOCKED }

    enum class WindowState { OK, OPENED, VENTILATE, RUNNING }

    enum class OpenState { OK, OPENED }

    enum class WarningState { OK, WARNING }
}
