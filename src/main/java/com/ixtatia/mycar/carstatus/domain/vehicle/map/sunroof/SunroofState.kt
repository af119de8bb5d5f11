package com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SunroofState as SdkSunroofState

/**
 * The sunroof's position, or that the vehicle reported none (NO_VALUE) or an invalid one.
 */
enum class SunroofState {
    CLOSED,
    OPENED,
    VENTILATE,
    RUNNING,
    INVALID,
    NO_VALUE,
}

/**
 * The app's sunroof state of the vehicle's sunroof status attribute.
 */
fun VehicleAttribute<SdkSunroofState, *>.mapToSunroofState(): SunroofState = when {
    isNoValue -> SunroofState.NO_VALUE
    !isValid -> SunroofState.INVALID
    else -> when (value) {
        SdkSunroofState.CLOSED -> SunroofState.CLOSED
        SdkSunroofState.OPENED -> SunroofState.OPENED
        SdkSunroofState.VENTILATE -> SunroofState.VENTILATE
        SdkSunroofState.RUNNING -> SunroofState.RUNNING
        SdkSunroofState.UNKNOWN, null -> SunroofState.INVALID
    }
}
