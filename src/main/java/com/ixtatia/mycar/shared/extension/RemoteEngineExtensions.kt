/*
 * Turns a vehicle status into the remote engine start's page state. mapToRemoteEngineChecksState
 * reduces each status attribute to one check component, mostly through the private mapTo helper or
 * the access page's getSunroofStatus, getWindowsStatus, getDoorsStatus and similar functions, then
 * renames their values into this page's enums. mapToRemoteEngineState first decides from the
 * engine's running and remote start attributes, and only for a reported NOT_RUNNING engine builds
 * those checks and lets firstBlockingState pick one. The order of each when's branches is the
 * priority, so reordering them changes which state the page shows.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorLockState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RunningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineChecksState
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState
import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineSunroofComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineVehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.StarterBatteryComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.TankComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.AlarmComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.DoorComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue

/*
 * The remote engine start: the engine's state and the checks the vehicle has to pass before a start.
 */

/**
 * Each check of a remote engine start from the vehicle status. A roof the vehicle doesn't report (no sunroof, no
 * rooftop) is INVALID, so that it neither blocks the start nor counts as a missing value.
 */
fun VehicleStatus.mapToRemoteEngineChecksState(): RemoteEngineChecksState = RemoteEngineChecksState(
    vehicleLockComponent = vehicle.doorLockState.mapTo(RemoteEngineVehicleLockComponent.UNKNOWN, RemoteEngineVehicleLockComponent.INVALID) {
        // LOCKED_INTERNAL keeps its own value so that firstBlockingState can report
        // WARNING_LOCK_INTERNAL; both unlocked kinds become UNLOCKED and give WARNING_VEHICLE
        // there.
        when (it) {
            DoorLockState.LOCKED_INTERNAL -> RemoteEngineVehicleLockComponent.LOCKED_INTERNAL
            DoorLockState.LOCKED_EXTERNAL -> RemoteEngineVehicleLockComponent.LOCKED
            DoorLockState.UNLOCKED, DoorLockState.UNLOCKED_SELECTIVE -> RemoteEngineVehicleLockComponent.UNLOCKED
            DoorLockState.UNKNOWN -> RemoteEngineVehicleLockComponent.UNKNOWN
        }
    },
    remoteEngineSunroofComponent = if (windows.sunroof.status.isNoValue()) {
        // getSunroofStatus alone would turn a missing sunroof value into UNKNOWN, so the no-value
        // test has to run before it.
        RemoteEngineSunroofComponent.INVALID
    } else {
        // A one-to-one renaming of the access page's sunroof values.
        when (getSunroofStatus()) {
            SunroofComponent.OPEN -> RemoteEngineSunroofComponent.OPEN
            SunroofComponent.VENTILATE -> RemoteEngineSunroofComponent.VENTILATE
            SunroofComponent.CLOSED -> RemoteEngineSunroofComponent.CLOSED
            SunroofComponent.RUNNING -> RemoteEngineSunroofComponent.RUNNING
            SunroofComponent.UNKNOWN -> RemoteEngineSunroofComponent.UNKNOWN
            SunroofComponent.INVALID -> RemoteEngineSunroofComponent.INVALID
        }
    },
    rooftopComponent = if (vehicle.rooftopState.isNoValue()) RooftopComponent.INVALID else getRooftopStatus(),
    overallWindowsComponent = when (getWindowsStatus()) {
        // Window counts collapse into one state: for example two open side windows give TWO_OPEN
        // and then OPEN, and any number of moving windows gives RUNNING.
        WindowsComponent.CLOSED -> OverallWindowsComponent.CLOSED
        WindowsComponent.ALL_OPEN -> OverallWindowsComponent.COMPLETELY_OPEN
        WindowsComponent.ONE_OPEN, WindowsComponent.TWO_OPEN, WindowsComponent.THREE_OPEN,
        WindowsComponent.FLIP_OPEN -> OverallWindowsComponent.OPEN
        WindowsComponent.ALL_AIRING -> OverallWindowsComponent.AIRING
        WindowsComponent.ONE_MOVING, WindowsComponent.TWO_MOVING, WindowsComponent.THREE_MOVING,
        WindowsComponent.ALL_MOVING -> OverallWindowsComponent.RUNNING
        // UNKNOWN here means that every side window lacks a value, so it maps to NO_VALUE.
        WindowsComponent.UNKNOWN -> OverallWindowsComponent.NO_VALUE
        WindowsComponent.INVALID -> OverallWindowsComponent.INVALID
    },
    overallDoorsComponent = when (getDoorsStatus()) {
        // Every count of open doors (ONE_OPEN up to ALL_OPEN) falls to the else branch as OPEN.
        DoorComponent.CLOSED -> OverallDoorsComponent.CLOSED
        DoorComponent.UNKNOWN -> OverallDoorsComponent.UNKNOWN
        DoorComponent.INVALID -> OverallDoorsComponent.INVALID
        else -> OverallDoorsComponent.OPEN
    },
    hoodComponent = getHoodStatus(),
    trunksComponent = getTrunksStatus(),
    tankComponent = warnings.liquidRangeSkipIndication.mapTo(TankComponent.NO_VALUE, TankComponent.INVALID) {
        // The range-skip indication ON reads as low fuel, and OFF as enough fuel.
        when (it) {
            OnOffState.ON -> TankComponent.FUEL_LEVEL_LOW
            OnOffState.OFF -> TankComponent.FUEL_LEVEL_SUFFICIENT
            OnOffState.UNKNOWN -> TankComponent.NO_VALUE
        }
    },
    starterBatteryComponent = vehicle.starterBatteryState.mapTo(StarterBatteryComponent.NO_VALUE, StarterBatteryComponent.INVALID) {
        when (it) {
            BatteryState.GREEN -> StarterBatteryComponent.GREEN
            BatteryState.YELLOW -> StarterBatteryComponent.YELLOW
            BatteryState.RED -> StarterBatteryComponent.RED
            BatteryState.SERVICE_DISABLED -> StarterBatteryComponent.SERVICE_DISABLED
            // A vehicle that is not available counts like an unknown battery state.
            BatteryState.VEHICLE_NOT_AVAILABLE, BatteryState.UNKNOWN -> StarterBatteryComponent.NO_VALUE
        }
    },
    ignitionComponent = IgnitionComponent.valueOf(getIgnitionValue().name),
    alarmComponent = theft.alarmActive.mapTo(AlarmComponent.UNKNOWN, AlarmComponent.INVALID) {
        // The else branch catches every ActiveState other than ACTIVE and INACTIVE.
        when (it) {
            ActiveState.ACTIVE -> AlarmComponent.ACTIVE
            ActiveState.INACTIVE -> AlarmComponent.INACTIVE
            else -> AlarmComponent.UNKNOWN
        }
    },
)

/**
 * The remote engine's state: whether the engine runs and who started it, and, while it is off, the starter battery
 * and then the first check that blocks a start, in the order the status line names them.
 */
fun VehicleStatus.mapToRemoteEngineState(): RemoteEngineState {
    val running = engine.engineRunningState
    val remoteStart = engine.remoteStartActiveState
    return when {
        // The no-value cases come first, so the later branches only read running.value once it has
        // been checked.
        running.isNoValue() && remoteStart.isNoValue() -> RemoteEngineState.NO_VALUE_BOTH_ENGINE_STATE
        running.isNoValue() -> RemoteEngineState.NO_VALUE_ENGINE_RUNNING
        // A running state that is present but not valid.
        !running.isValid() -> RemoteEngineState.INVALID
        remoteStart.isInvalid() -> RemoteEngineState.INVALID_REMOTE_START_ACTIVE
        // A running engine can only be stopped from the app when the remote start is ACTIVE. For
        // example, RUNNING with INACTIVE gives VALUE_RUNNING_KEY_START.
        running.value == RunningState.RUNNING -> if (remoteStart.value == ActiveState.ACTIVE) {
            RemoteEngineState.VALUE_RUNNING_CAN_STOP
        } else {
            RemoteEngineState.VALUE_RUNNING_KEY_START
        }
        // Only NOT_RUNNING goes on to the start checks; any other running value is UNKNOWN.
        running.value != RunningState.NOT_RUNNING -> RemoteEngineState.UNKNOWN
        else -> mapToRemoteEngineChecksState().firstBlockingState()
    }
}

/**
 * The extension above compiles to a static method with the same JVM signature (one VehicleStatus
 * parameter), so this wrapper needs its own JVM name to avoid the clash.
 */
@JvmName("mapToRemoteEngineStateOf")
fun mapToRemoteEngineState(status: VehicleStatus): RemoteEngineState = status.mapToRemoteEngineState()

/**
 * Only the first match is reported. For example, a low battery together with an open door gives
 * VALUE_BATTERY_LOW, not WARNING_DOORS.
 */
private fun RemoteEngineChecksState.firstBlockingState(): RemoteEngineState = when {
    starterBatteryComponent.isNoValue() -> RemoteEngineState.NO_VALUE_BATTERY
    starterBatteryComponent.isWarning() -> RemoteEngineState.VALUE_BATTERY_LOW
    ignitionComponent.isWarning() -> RemoteEngineState.WARNING_IGNITION
    // The lock is compared by value rather than with isWarning, so LOCKED, UNKNOWN and INVALID all
    // let the checks go on.
    vehicleLockComponent.type == RemoteEngineVehicleLockComponent.UNLOCKED -> RemoteEngineState.WARNING_VEHICLE
    vehicleLockComponent.type == RemoteEngineVehicleLockComponent.LOCKED_INTERNAL -> RemoteEngineState.WARNING_LOCK_INTERNAL
    overallDoorsComponent.isWarning() -> RemoteEngineState.WARNING_DOORS
    trunksComponent.isWarning() -> RemoteEngineState.WARNING_TRUNK
    hoodComponent.isWarning() -> RemoteEngineState.WARNING_ENGINE_HOOD
    overallWindowsComponent.isWarning() -> RemoteEngineState.WARNING_WINDOWS
    remoteEngineSunroofComponent.isWarning() -> RemoteEngineState.WARNING_SUNROOF
    rooftopComponent.isWarning() -> RemoteEngineState.WARNING_ROOF_TOP
    tankComponent.isWarning() -> RemoteEngineState.WARNING_TANK
    // The alarm is the last check before the engine counts as ready to start.
    alarmComponent.isWarning() -> RemoteEngineState.WARNING_ALARM
    else -> RemoteEngineState.VALUE_NOT_RUNNING_CAN_START
}

/**
 * Reduces an attribute to a component: noValue when nothing is reported, invalid when it is
 * present but not valid, and otherwise the value passed through map.
 */
private fun <V, C> VehicleAttribute<V, *>.mapTo(noValue: C, invalid: C, map: (V) -> C): C {
    val current = value
    return when {
        isNoValue() -> noValue
        !isValid() -> invalid
        // A valid attribute that carries no value is treated like no value, so map only ever
        // receives a non-null value.
        current == null -> noValue
        else -> map(current)
    }
}
