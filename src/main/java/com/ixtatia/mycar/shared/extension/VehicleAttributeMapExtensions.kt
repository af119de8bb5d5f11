package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Door
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LockStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.mapToWindowState
import com.ixtatia.mycar.screen.leafpage.vehiclelock.DoorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WindowState as SdkWindowState

/** The attribute's value while the vehicle reports it valid, else null. */
fun <T> VehicleAttribute<T, *>.map(): T? = value?.takeIf { isValid() }

/** A window attribute as the app's window state ([mapToWindowState]). */
fun VehicleAttribute<SdkWindowState, *>.map(): WindowState = mapToWindowState()

/** A door as the top view draws it: open, else unlocked or locked, else closed. */
fun Door.map(): DoorState = when {
    state.isNoValue() -> DoorState.NO_VALUE
    !state.isValid() -> DoorState.INVALID
    state.value == OpenStatus.OPENED -> DoorState.OPENED
    lockStatus.isValid() && lockStatus.value == LockStatus.UNLOCKED -> DoorState.UNLOCKED
    lockStatus.isValid() && lockStatus.value == LockStatus.LOCKED -> DoorState.LOCKED
    else -> DoorState.CLOSED
}
