/*
 * Derives the per-tire warning states of the vehicle top view from the tires' marker states. A
 * blocking condition returns a default VehicleConfig, so no tire is marked. Otherwise each outer
 * tire becomes WARNING or OK through hasWarning. The inner rear tires are evaluated only when the
 * vehicle has twin tires and are forced to OK when it does not.
 */
package com.ixtatia.mycar.leafpage.tirepressure

import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbappfamily.topview.VehicleConfig.WarningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tire
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireMarkerState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tires

class TireTopViewStateFactory {

    /**
     * The blocking check comes first, so tire markers are ignored while the overall status is
     * blocking.
     */
    fun create(hasBlockingCondition: Boolean, hasTwinTire: Boolean, tires: Tires): VehicleConfig {
        if (hasBlockingCondition) {
            return VehicleConfig()
        }

        return VehicleConfig(
            tireFrontLeft = mapToWarningState(hasWarning(tires.frontLeft)),
            tireFrontRight = mapToWarningState(hasWarning(tires.frontRight)),
            tireRearLeft = mapToWarningState(hasWarning(tires.rearLeft)),
            tireRearRight = mapToWarningState(hasWarning(tires.rearRight)),
            tireRearInnerLeft = mapTwinTireWarningState(
                    hasTwinTire, tires.innerRearLeft
            ),
            tireRearInnerRight = mapTwinTireWarningState(
                    hasTwinTire, tires.innerRearRight
            )
        )
    }

    private fun mapToWarningState(hasWarning: Boolean) =
            if (hasWarning) WarningState.WARNING else WarningState.OK

    /**
     * tireState is null only when there is no twin tire, and the elvis turns that into OK. For
     * example, a warning marker on innerRearLeft without twin tires still shows OK.
     */
    private fun mapTwinTireWarningState(
        hasTwinTire: Boolean,
        tire: Tire
    ): WarningState {
        val tireState = if (hasTwinTire) {
            mapToWarningState(hasWarning(tire))
        } else {
            null
        }
        return tireState ?: WarningState.OK
    }

    /**
     * Both the outer-tire and twin-tire paths use this check, so an invalid or missing marker
     * always shows as OK, never as a warning.
     */
    private fun hasWarning(tire: Tire): Boolean {
        val warningLevel = tire.warningLevel
        val value = warningLevel.value
        // Only a valid, present marker other than NO_WARNING counts as a warning
        return warningLevel.isValid && value != null && value != TireMarkerState.NO_WARNING
    }
}
