package com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model.SpeedUnit as SdkSpeedAlertUnit

/** The speed unit speed alert violations are requested in. */
enum class SpeedAlertSpeedUnit {
    KM_PER_HOUR,
    MILES_PER_HOUR,
}

/** The vehicle's speed unit as speed alert unit; an unspecified unit counts as km/h. */
fun SpeedUnit.convert(): SpeedAlertSpeedUnit = when (this) {
    SpeedUnit.M_PER_H -> SpeedAlertSpeedUnit.MILES_PER_HOUR
    SpeedUnit.KM_PER_H, SpeedUnit.UNSPECIFIED_SPEED_UNIT -> SpeedAlertSpeedUnit.KM_PER_HOUR
}

internal fun SpeedAlertSpeedUnit.mapToSdk(): SdkSpeedAlertUnit = when (this) {
    SpeedAlertSpeedUnit.KM_PER_HOUR -> SdkSpeedAlertUnit.KM_PER_HOUR
    SpeedAlertSpeedUnit.MILES_PER_HOUR -> SdkSpeedAlertUnit.MILES_PER_HOUR
}
