package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LockStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RooftopState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Sunroof
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SunroofEventState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SunroofState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WindowState
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.ChargeFlapComponent
import com.ixtatia.mycar.screen.shared.model.AutomaticRainClosingState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.DoorComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue

/*
 * The vehicle's openings as the vehicle access, key deactivation and key handover pages show them
 * (as getFuelFlapStatus does for the fuel flap): no value gives UNKNOWN, an invalid attribute
 * INVALID. Each has a property form of the same name.
 */

/** How many of the four side doors are open. */
fun VehicleStatus.getDoorsStatus(): DoorComponent {
    val sideDoors = with(doors) { listOf(frontLeft, frontRight, rearLeft, rearRight) }.map { it.state }
    return when {
        sideDoors.all { it.isNoValue() } -> DoorComponent.UNKNOWN
        sideDoors.any { it.isInvalid() } -> DoorComponent.INVALID
        else -> when (sideDoors.count { it.isValid() && it.value == OpenStatus.OPENED }) {
            0 -> DoorComponent.CLOSED
            1 -> DoorComponent.ONE_OPEN
            2 -> DoorComponent.TWO_OPEN
            3 -> DoorComponent.THREE_OPEN
            else -> DoorComponent.ALL_OPEN
        }
    }
}

/** The side windows: moving ones first, else open ones, else all ventilating (airing) or closed. */
fun VehicleStatus.getWindowsStatus(): WindowsComponent {
    val sideWindows = with(windows) { listOf(frontLeft, frontRight, rearLeft, rearRight) }
    val states = sideWindows.filter { it.isValid() }.mapNotNull { it.value }
    val moving = states.count { it == WindowState.RUNNING }
    val open = states.count { it == WindowState.OPENED }
    return when {
        sideWindows.all { it.isNoValue() } -> WindowsComponent.UNKNOWN
        sideWindows.any { it.isInvalid() } -> WindowsComponent.INVALID
        moving > 0 -> countOf(moving, WindowsComponent.ONE_MOVING, WindowsComponent.TWO_MOVING, WindowsComponent.THREE_MOVING, WindowsComponent.ALL_MOVING)
        open > 0 -> countOf(open, WindowsComponent.ONE_OPEN, WindowsComponent.TWO_OPEN, WindowsComponent.THREE_OPEN, WindowsComponent.ALL_OPEN)
        states.size == sideWindows.size && states.all { it == WindowState.VENTILATE } -> WindowsComponent.ALL_AIRING
        windows.flipWindowStatus.isValid() && windows.flipWindowStatus.value == OpenStatus.OPENED -> WindowsComponent.FLIP_OPEN
        else -> WindowsComponent.CLOSED
    }
}

private fun <T> countOf(count: Int, one: T, two: T, three: T, all: T): T = when (count) {
    1 -> one
    2 -> two
    3 -> three
    else -> all
}

/** The trunk (deck lid): open, else locked or closed. */
fun VehicleStatus.getTrunksStatus(): TrunksComponent = with(doors.decklid) {
    when {
        state.isNoValue() -> TrunksComponent.UNKNOWN
        state.isInvalid() -> TrunksComponent.INVALID
        state.value == OpenStatus.OPENED -> TrunksComponent.OPEN
        lockStatus.isValid() && lockStatus.value == LockStatus.LOCKED -> TrunksComponent.LOCKED
        state.value == OpenStatus.CLOSED -> TrunksComponent.CLOSED
        else -> TrunksComponent.UNKNOWN
    }
}

fun VehicleStatus.getHoodStatus(): HoodComponent = vehicle.engineHoodStatus.mapTo(
    HoodComponent.UNKNOWN, HoodComponent.INVALID,
) { if (it == OpenStatus.OPENED) HoodComponent.OPEN else HoodComponent.CLOSED }

fun VehicleStatus.getSunroofStatus(): SunroofComponent = windows.sunroof.status.mapTo(
    SunroofComponent.UNKNOWN, SunroofComponent.INVALID,
) {
    when (it) {
        SunroofState.CLOSED -> SunroofComponent.CLOSED
        SunroofState.OPENED -> SunroofComponent.OPEN
        SunroofState.VENTILATE -> SunroofComponent.VENTILATE
        SunroofState.RUNNING -> SunroofComponent.RUNNING
        SunroofState.UNKNOWN -> SunroofComponent.UNKNOWN
    }
}

fun VehicleStatus.getRooftopStatus(): RooftopComponent = vehicle.rooftopState.mapTo(
    RooftopComponent.UNKNOWN, RooftopComponent.INVALID,
) {
    when (it) {
        RooftopState.UNLOCKED -> RooftopComponent.UNLOCKED
        RooftopState.OPEN_LOCKED -> RooftopComponent.OPEN_LOCKED
        RooftopState.CLOSE_LOCKED -> RooftopComponent.CLOSE_LOCKED
        RooftopState.UNKNOWN -> RooftopComponent.UNKNOWN
    }
}

/** The AC charge flap (the DC flap where the vehicle reports no AC flap). */
fun VehicleStatus.getChargeFlapStatus(): ChargeFlapComponent =
    (if (zev.chargeFlapACStatus.isNoValue()) zev.chargeFlapDCStatus else zev.chargeFlapACStatus).mapTo(
        ChargeFlapComponent.UNKNOWN, ChargeFlapComponent.INVALID,
    ) {
        when (it) {
            ChargeFlapStatus.OPEN, ChargeFlapStatus.FLAP_PRESSED -> ChargeFlapComponent.FLAP_OPEN
            ChargeFlapStatus.FLAP_OPEN_CHARGING -> ChargeFlapComponent.FLAP_OPEN_CHARGING
            ChargeFlapStatus.CLOSED -> ChargeFlapComponent.FLAP_CLOSED
            ChargeFlapStatus.UNKNOWN -> ChargeFlapComponent.UNKNOWN
        }
    }

/**
 * All of the vehicle's openings, its lock, parking brake and ignition in one state, for the vehicle access page and
 * widget. A convertible shows its rooftop and no sunroof, any other vehicle its sunroof and no rooftop: the roof it
 * lacks is INVALID, which neither warns nor counts as a missing value.
 */
fun VehicleStatus.mapToVehicleAccessStatusState(isConvertible: Boolean = false) = VehicleAccessState(
    vehicleLockComponent = getVehicleLockStatus(),
    sunroofComponent = if (isConvertible) SunroofComponent.INVALID else getSunroofStatus(),
    rooftopComponent = if (isConvertible) getRooftopStatus() else RooftopComponent.INVALID,
    windowsComponent = getWindowsStatus(),
    doorComponent = getDoorsStatus(),
    hoodComponent = getHoodStatus(),
    trunksComponent = getTrunksStatus(),
    parkingBrakeComponent = vehicle.parkBrakeStatus.mapTo(ParkingBrakeComponent.NO_VALUE, ParkingBrakeComponent.INVALID) {
        ParkingBrakeComponent.valueOf(it.name)
    },
    ignitionComponent = IgnitionComponent.valueOf(getIgnitionValue().name),
    fuelFlapComponent = getFuelFlapStatus(),
    chargeFlapComponent = getChargeFlapStatus()
)

private fun <V, C> VehicleAttribute<V, *>.mapTo(unknown: C, invalid: C, map: (V) -> C): C {
    val current = value
    return when {
        isNoValue() -> unknown
        !isValid() -> invalid
        current == null -> unknown
        else -> map(current)
    }
}

@get:JvmName("doorsStatusOf")
val VehicleStatus.doorsStatus: DoorComponent get() = getDoorsStatus()

@get:JvmName("windowsStatusOf")
val VehicleStatus.windowsStatus: WindowsComponent get() = getWindowsStatus()

@get:JvmName("trunksStatusOf")
val VehicleStatus.trunksStatus: TrunksComponent get() = getTrunksStatus()

@get:JvmName("hoodStatusOf")
val VehicleStatus.hoodStatus: HoodComponent get() = getHoodStatus()

@get:JvmName("sunroofStatusOf")
val VehicleStatus.sunroofStatus: SunroofComponent get() = getSunroofStatus()

@get:JvmName("rooftopStatusOf")
val VehicleStatus.rooftopStatus: RooftopComponent get() = getRooftopStatus()

@get:JvmName("chargeFlapStatusOf")
val VehicleStatus.chargeFlapStatus: ChargeFlapComponent get() = getChargeFlapStatus()

/** The vehicle's last reported position, null while it has none ([getVehicleLocationIfValidOrNull]). */
val VehicleStatus.vehicleLocation: GeoCoordinate? get() = getVehicleLocationIfValidOrNull()

/**
 * The rain sensor's last closing event of the sunroof: rain or automatic lift, the sunroof left in
 * ventilation, else active (nothing happened); no value or an invalid event as NO_VALUE / INVALID.
 */
fun Sunroof.mapToAutomaticRainClosingState(): AutomaticRainClosingState = when {
    event.isNoValue() -> AutomaticRainClosingState.NO_VALUE
    !event.isValid() -> AutomaticRainClosingState.INVALID
    else -> when (event.value) {
        SunroofEventState.RAIN_LIFT -> AutomaticRainClosingState.RAIN
        SunroofEventState.AUTOMATIC_LIFT -> AutomaticRainClosingState.LIFT
        SunroofEventState.NONE ->
            if (status.isValid() && status.value == SunroofState.VENTILATE) AutomaticRainClosingState.VENTILATION else AutomaticRainClosingState.ACTIVE
        SunroofEventState.UNKNOWN, null -> AutomaticRainClosingState.INVALID
    }
}
