/*
 * Converts the vehicle status attributes from the mobile SDK into the app's own states for the
 * starter battery, ignition, door locks and open doors, and builds yes/no checks on top of them.
 * Each mapper first wraps its attribute with the private toVehicleProperty, then switches on the
 * kind of property it gets. A unit-less valid value is converted from one enum to the other, an
 * Invalid result becomes the INVALID state, and every other result falls back to NO_VALUE. The
 * boolean helpers compare a mapper's result with a single state, so they inherit these fallbacks.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Door
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorLockState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.ris.enterprise.shared.domain.model.DoorLockOverallState
import com.ixtatia.ris.enterprise.shared.domain.model.DoorOpenState
import com.ixtatia.ris.enterprise.shared.domain.model.IgnitionState
import com.ixtatia.ris.enterprise.shared.domain.model.StarterBatteryState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.IgnitionState as VehicleIgnitionState

/**
 * Wraps an attribute into a [VehicleProperty]: valid attributes with a value become
 * [VehicleProperty.ValidNoUnit] for unit-less attributes or [VehicleProperty.ValidWithUnit]
 * when a unit is present, otherwise [VehicleProperty.Invalid] or [VehicleProperty.NoValue].
 */
private inline fun <T, reified U : Enum<*>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> {
    // Validity is checked before the no-value case, so a valid attribute always takes this branch,
    // whatever isNoValue would report.
    return if (isValid()) {
        // U is reified, so the unit type itself is compared at run time. A NoUnit attribute needs
        // only a value, while any other unit type needs both a value and a unit.
        if (value != null && U::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(value!!)
        } else if (value != null && unit != null) {
            VehicleProperty.ValidWithUnit(value!!, unit!!)
        } else {
            // A valid attribute with a null value, or a unit-bearing attribute with no unit,
            // becomes Invalid rather than NoValue.
            VehicleProperty.Invalid()
        }
    } else if (isNoValue()) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }
}

/**
 * For example, a NoUnit battery value RED gives StarterBatteryState.RED. A ValidWithUnit or
 * NoValue result reaches the else branch and gives NO_VALUE.
 */
fun VehicleStatus.mapToStarterBatteryState() = when (val property = vehicle.starterBatteryState.toVehicleProperty()) {
    is VehicleProperty.ValidNoUnit<*, *> -> {
        when (property.value as BatteryState) {
            BatteryState.UNKNOWN -> StarterBatteryState.NO_VALUE
            BatteryState.RED -> StarterBatteryState.RED
            BatteryState.YELLOW -> StarterBatteryState.YELLOW
            // Because VEHICLE_NOT_AVAILABLE maps to GREEN, isStarterBatteryLow returns false for
            // it.
            BatteryState.GREEN, BatteryState.VEHICLE_NOT_AVAILABLE -> StarterBatteryState.GREEN
            BatteryState.SERVICE_DISABLED -> StarterBatteryState.SERVICE_DISABLED
        }
    }

    is VehicleProperty.Invalid -> StarterBatteryState.INVALID

    else -> StarterBatteryState.NO_VALUE
}

/** Whether the starter battery is critically low (red), which blocks remote services. */
fun VehicleStatus.isStarterBatteryLow(): Boolean = mapToStarterBatteryState() == StarterBatteryState.RED

/** Whether remote services are switched off to save the starter battery. */
fun VehicleStatus.isStarterBatteryServiceDisabled(): Boolean =
    mapToStarterBatteryState() == StarterBatteryState.SERVICE_DISABLED

/** Whether the vehicle reports a valid position (both coordinates valid and set). */
fun VehicleStatus.hasVehicleLocation(): Boolean =
    location.latitude.isValid() && location.longitude.isValid() &&
        location.latitude.value != null && location.longitude.value != null

/**
 * Unlike the battery mapper, a source value of UNKNOWN keeps its own UNKNOWN state here instead of
 * becoming NO_VALUE.
 */
fun VehicleStatus.getIgnitionValue() = when (val property = engine.ignitionState.toVehicleProperty()) {
    is VehicleProperty.ValidNoUnit<*, *> -> {
        when (property.value as VehicleIgnitionState) {
            VehicleIgnitionState.LOCK -> IgnitionState.LOCK
            VehicleIgnitionState.OFF -> IgnitionState.OFF
            VehicleIgnitionState.ACCESSORY -> IgnitionState.ACCESSORY
            VehicleIgnitionState.ON -> IgnitionState.ON
            VehicleIgnitionState.START -> IgnitionState.START
            VehicleIgnitionState.UNKNOWN -> IgnitionState.UNKNOWN
        }
    }
    is VehicleProperty.Invalid -> IgnitionState.INVALID
    else -> IgnitionState.NO_VALUE
}

fun VehicleStatus.getOverallDoorLockStatus() = when (val property = vehicle.doorLockState.toVehicleProperty()) {
    is VehicleProperty.ValidNoUnit<*, *> -> {
        when (property.value as DoorLockState) {
            // Internal and external locking both count as LOCKED, and full and selective unlocking
            // both count as UNLOCKED, which reduces the detailed state to an overall one.
            DoorLockState.LOCKED_INTERNAL,
            DoorLockState.LOCKED_EXTERNAL,
            -> DoorLockOverallState.LOCKED

            DoorLockState.UNLOCKED,
            DoorLockState.UNLOCKED_SELECTIVE,
            -> DoorLockOverallState.UNLOCKED
            DoorLockState.UNKNOWN -> DoorLockOverallState.UNKNOWN
        }
    }
    is VehicleProperty.Invalid -> DoorLockOverallState.INVALID
    else -> DoorLockOverallState.NO_VALUE
}

/**
 * Only a door that maps to OPENED counts. UNKNOWN, INVALID and NO_VALUE doors are treated as
 * closed, so a vehicle with no door data gives false.
 */
fun VehicleStatus.hasDoorOpen(): Boolean = listOf(
    doors.frontLeft,
    doors.frontRight,
    doors.rearLeft,
    doors.rearRight
).any { it.getDoorStatus() == DoorOpenState.OPENED }

/**
 * Works on a single Door instead of the whole status, which lets hasDoorOpen apply it to each of
 * the four doors in turn.
 */
fun Door.getDoorStatus() = when (val property = this.state.toVehicleProperty()) {
    is VehicleProperty.ValidNoUnit<*, *> -> {
        when (property.value as OpenStatus) {
            OpenStatus.CLOSED -> DoorOpenState.CLOSED
            OpenStatus.OPENED -> DoorOpenState.OPENED
            OpenStatus.UNKNOWN -> DoorOpenState.UNKNOWN
        }
    }

    is VehicleProperty.Invalid -> DoorOpenState.INVALID

    else -> DoorOpenState.NO_VALUE
}
