package com.ixtatia.mycar.carstatus.domain.vehicle.map.windows

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WindowState as SdkWindowState

/**
 * A window's position, or that the vehicle reported none (NO_VALUE) or an invalid one.
 */
enum class WindowState {
    CLOSED,
    OPENED,
    VENTILATE,
    RUNNING,
    INVALID,
    NO_VALUE
}

/**
 * The app's state of a window attribute of the vehicle status.
 */
fun VehicleAttribute<SdkWindowState, *>.mapToWindowState(): WindowState = when {
    isNoValue -> WindowState.NO_VALUE
    !isValid -> WindowState.INVALID
    else -> when (value) {
        SdkWindowState.CLOSED -> WindowState.CLOSED
        SdkWindowState.OPENED -> WindowState.OPENED
        SdkWindowState.VENTILATE -> WindowState.VENTILATE
        SdkWindowState.RUNNING -> WindowState.RUNNING
        SdkWindowState.UNKNOWN, null -> WindowState.INVALID
    }
}
