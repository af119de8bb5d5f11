package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DrivingModeState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.mapToAuxHeatStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.mapToSunroofState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatState
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.FuelFlapComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorLockState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivation
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.toProperty
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.ris.enterprise.shared.domain.model.IgnitionState
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryHealthState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DepartureTimeMode
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HvBatteryThermalPropagationEvent
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryHealthState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorOverallStatus
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode
import kotlin.math.roundToInt
import com.ixtatia.mycar.carstatus.domain.vehicle.map.doors.DoorOverallLockState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.EcoScore
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RooftopState as SdkRooftopState
import com.ixtatia.mycar.screen.leafpage.sunroof.RooftopState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper

/**
 * The attribute with its value rounded to a whole number; status, time and unit stay.
 */
fun <U : Enum<*>> VehicleAttribute<Double, U>.convertToIntAttribute(): VehicleAttribute<Int, U> =
    VehicleAttribute(status, timestamp, value?.roundToInt(), unit)

/**
 * True when the vehicle reported no valid value for the attribute.
 */
fun VehicleAttribute<*, *>.isInvalidOrNotAvailable(): Boolean = !isValid() || value == null

/**
 * A time value (minutes after midnight, or a timestamp), or null when the vehicle reported none valid.
 */
fun <T> VehicleAttribute<T, ClockHourUnit>.getTimeValue(): T? = value?.takeIf { isValid() }

/**
 * The reported open state, or null when it is not valid.
 */
fun VehicleAttribute<OpenStatus, *>.mapOpenState(): OpenStatus? = value?.takeIf { isValid() }

val VehicleStatus.isIgnitionStateOff: Boolean
    get() = getIgnitionValue() == IgnitionState.OFF

val VehicleStatus.isIgnitionStateLock: Boolean
    get() = getIgnitionValue() == IgnitionState.LOCK

/**
 * The auxiliary heating's state: its status, the warnings the vehicle flags (bit i of the warning
 * field is the i-th [AuxHeatWarning]), the remaining runtime and the three departure times.
 */
fun VehicleStatus.mapToAuxHeatState(): AuxHeatState {
    val warningBits = auxheat.warnings.value?.takeIf { auxheat.warnings.isValid() }?.value ?: 0
    return AuxHeatState(
        status = auxheat.state.mapToAuxHeatStatus(),
        warnings = AuxHeatWarning.entries.filterIndexed { index, _ -> warningBits and (1 shl index) != 0 },
        runtime = auxheat.runtime.getTimeValue() ?: 0,
        timeSelectionState = auxheat.timeSelection.value ?: AuxheatTimeSelectionState.UNKNOWN,
        times = Triple(
            auxheat.time1.getTimeValue() ?: 0,
            auxheat.time2.getTimeValue() ?: 0,
            auxheat.time3.getTimeValue() ?: 0,
        ),
    )
}

/**
 * The app's sunroof state of the vehicle's sunroof status attribute.
 */
fun VehicleAttribute<com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SunroofState, *>.mapToSunroofStatus() =
    mapToSunroofState()

/** The teenage driving mode as the vehicle reports it; UNKNOWN without a valid value. */
fun VehicleStatus.mapToTeenageDrivingModeState(): DrivingModeState =
    drivingModes.teenageDrivingMode.value?.takeIf { drivingModes.teenageDrivingMode.isValid() } ?: DrivingModeState.UNKNOWN

@JvmName("teenageDrivingModeStateOf")
fun mapToTeenageDrivingModeState(status: VehicleStatus): DrivingModeState = status.mapToTeenageDrivingModeState()

/** The valet driving mode as the vehicle reports it; UNKNOWN without a valid value. */
fun VehicleStatus.mapToValetDrivingModeState(): DrivingModeState =
    drivingModes.valetDrivingMode.value?.takeIf { drivingModes.valetDrivingMode.isValid() } ?: DrivingModeState.UNKNOWN

@JvmName("valetDrivingModeStateOf")
fun mapToValetDrivingModeState(status: VehicleStatus): DrivingModeState = status.mapToValetDrivingModeState()

/** Whether the vehicle reports its parking brake released. */
fun VehicleStatus.isParkingBrakeInactive(): Boolean =
    vehicle.parkBrakeStatus.isValid() && vehicle.parkBrakeStatus.value == com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState.INACTIVE

@JvmName("parkingBrakeInactiveOf")
fun isParkingBrakeInactive(status: VehicleStatus): Boolean = status.isParkingBrakeInactive()

@JvmName("ignitionStateOffOf")
fun isIgnitionStateOff(status: VehicleStatus): Boolean = status.isIgnitionStateOff

@JvmName("ignitionStateLockOf")
fun isIgnitionStateLock(status: VehicleStatus): Boolean = status.isIgnitionStateLock

/** The fuel flap as the vehicle access page shows it: open, closed, unknown (no value) or invalid. */
fun VehicleStatus.getFuelFlapStatus(): FuelFlapComponent = with(vehicle.fuelFlapState) {
    when {
        isNoValue() -> FuelFlapComponent.UNKNOWN
        !isValid() -> FuelFlapComponent.INVALID
        value == OpenStatus.OPENED -> FuelFlapComponent.FLAP_OPEN
        value == OpenStatus.CLOSED -> FuelFlapComponent.FLAP_CLOSED
        else -> FuelFlapComponent.UNKNOWN
    }
}

/** The vehicle's overall lock state as the vehicle access page shows it. */
fun VehicleStatus.getVehicleLockStatus(): VehicleLockComponent = with(vehicle.doorLockState) {
    when {
        isNoValue() -> VehicleLockComponent.UNKNOWN
        !isValid() -> VehicleLockComponent.INVALID
        value == DoorLockState.LOCKED_INTERNAL || value == DoorLockState.LOCKED_EXTERNAL -> VehicleLockComponent.LOCKED
        value == DoorLockState.UNLOCKED || value == DoorLockState.UNLOCKED_SELECTIVE -> VehicleLockComponent.UNLOCKED
        else -> VehicleLockComponent.UNKNOWN
    }
}

/** Whether the vehicle reports its parking brake applied. */
fun VehicleStatus.isParkingBrakeActive(): Boolean =
    vehicle.parkBrakeStatus.isValid() && vehicle.parkBrakeStatus.value == com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState.ACTIVE

/** Whether the vehicle reports its engine running. */
fun VehicleStatus.isEngineRunning(): Boolean =
    engine.engineRunningState.isValid() && engine.engineRunningState.value == com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RunningState.RUNNING

/** The car alarm's state from the vehicle's theft and collision attributes (null where not valid). */
fun VehicleStatus.mapToCarAlarmState(): CarAlarmState = CarAlarmState(
    alarmActivateState = theft.alarmActive.value?.takeIf { theft.alarmActive.isValid() },
    warningReasonState = theft.lastTheftWarningReason.value?.takeIf { theft.lastTheftWarningReason.isValid() },
    towProtectionSensorStatus = theft.towProtectionSensorStatus.value?.takeIf { theft.towProtectionSensorStatus.isValid() },
    interiorProtectionSensorStatus = theft.interiorProtectionStatus.value?.takeIf { theft.interiorProtectionStatus.isValid() },
    parkEventSensorStatus = theft.collision.parkEventSensorStatus.value?.takeIf { theft.collision.parkEventSensorStatus.isValid() },
    systemArmed = theft.systemArmed.value?.takeIf { theft.systemArmed.isValid() },
)

/** The key line activation as a vehicle property: valid, without value or invalid. */
fun VehicleStatus.getKeyLineActivationProperty(): VehicleProperty<KeylineActivation, NoUnit> =
    vehicle.keylineActivation.toProperty()

/** [getVehicleLockStatus] in the property form much of the core reads. */
@get:JvmName("vehicleLockStatusOf")
val VehicleStatus.vehicleLockStatus: VehicleLockComponent
    get() = getVehicleLockStatus()

/** [getFuelFlapStatus] in property form. */
@get:JvmName("fuelFlapStatusOf")
val VehicleStatus.fuelFlapStatus: FuelFlapComponent
    get() = getFuelFlapStatus()

/** [getKeyLineActivationProperty] in property form. */
@get:JvmName("keyLineActivationPropertyOf")
val VehicleStatus.keyLineActivationProperty: VehicleProperty<KeylineActivation, NoUnit>
    get() = getKeyLineActivationProperty()

/**
 * The overall lock state of the vehicle's door lock attribute: internally or externally locked is
 * LOCKED, unlocked or selectively unlocked is UNLOCKED.
 */
fun VehicleAttribute<DoorLockState, *>.mapLockOverallState(): DoorOverallLockState = when {
    isNoValue -> DoorOverallLockState.NO_VALUE
    !isValid -> DoorOverallLockState.INVALID
    else -> when (value) {
        DoorLockState.LOCKED_INTERNAL, DoorLockState.LOCKED_EXTERNAL -> DoorOverallLockState.LOCKED
        DoorLockState.UNLOCKED, DoorLockState.UNLOCKED_SELECTIVE -> DoorOverallLockState.UNLOCKED
        DoorLockState.UNKNOWN, null -> DoorOverallLockState.UNKNOWN
    }
}

/** True when the vehicle reports its doors unlocked overall. */
fun VehicleStatus.isUnlocked(): Boolean = vehicle.doorLockState.mapLockOverallState() == DoorOverallLockState.UNLOCKED

/** CRITICAL when the vehicle reports its starter battery's health red, else nothing to show. */
fun VehicleStatus.mapToStarterBatteryHealthState(): StarterBatteryHealthState =
    if (vehicle.starterBatteryHealth.value?.takeIf { vehicle.starterBatteryHealth.isValid() } == BatteryHealthState.BATTERY_RED_STATE) {
        StarterBatteryHealthState.CRITICAL
    } else {
        StarterBatteryHealthState.NO_DISPLAY
    }

/** True when the vehicle reports its engine hood open. */
fun VehicleStatus.isEngineHoodOpen(): Boolean = vehicle.engineHoodStatus.mapOpenState() == OpenStatus.OPENED

/** True when the vehicle reports no valid key line activation. */
fun VehicleStatus.mapToKeylineActivationInvalid(): Boolean = keyLineActivationProperty.isNotValidProperty

/**
 * The departure time's weekday and minutes after midnight: both null while departure time is
 * switched off, -1 as the time when the vehicle reports none valid.
 */
fun Zev.mapToZevDepartureTime(): Pair<Day?, Int?> =
    if (departureTimeMode.value?.takeIf { departureTimeMode.isValid() } == DepartureTimeMode.DISABLED) {
        null to null
    } else {
        departureTimeWeekday.value?.takeIf { departureTimeWeekday.isValid() } to (departureTime.getTimeValue() ?: -1)
    }

/** [Zev.mapToZevDepartureTime] of the vehicle's zero-emission data. */
fun VehicleStatus.mapToZevDepartureTime(): Pair<Day?, Int?> = zev.mapToZevDepartureTime()

/** True when the vehicle reports a door open (its doors' overall state). */
fun VehicleStatus.hasOpenDoor(): Boolean =
    doors.stateOverall.value?.takeIf { doors.stateOverall.isValid() } == DoorOverallStatus.OPEN

/** True when the vehicle reports its doors unlocked overall. */
fun VehicleStatus.hasUnlockedDoors(): Boolean = isUnlocked()

/**
 * The departure time mode the vehicle reports: NO_VALUE when it sends none, UNKNOWN when it is
 * not valid.
 */
fun VehicleStatus.getDepartureTimeMode(): ZevDepartureTimeMode = zev.departureTimeMode.mapToLocalZevDepartureTimeMode()

/** The reported departure time mode in the screens' form (see [getDepartureTimeMode]). */
fun VehicleAttribute<DepartureTimeMode, *>.mapToLocalZevDepartureTimeMode(): ZevDepartureTimeMode = when {
    isValid() -> when (value) {
        DepartureTimeMode.DISABLED -> ZevDepartureTimeMode.DISABLED
        DepartureTimeMode.SINGLE -> ZevDepartureTimeMode.SINGLE
        DepartureTimeMode.WEEKLY -> ZevDepartureTimeMode.WEEKLY
        null -> ZevDepartureTimeMode.UNKNOWN
    }
    isNoValue() -> ZevDepartureTimeMode.NO_VALUE
    else -> ZevDepartureTimeMode.UNKNOWN
}

/** The reported on/off state, null when the vehicle sent none valid. */
fun VehicleAttribute<ActiveState, *>.mapToBoolean(): ActiveState? = value?.takeIf { isValid() }

/** The reported minutes after midnight of a time (the aux heating's departure times), 0 when none is valid. */
fun VehicleAttribute<Int, ClockHourUnit>.getValue(): Int = value?.takeIf { isValid() } ?: 0

/** The reported weekday, null when the vehicle sent none valid. */
fun VehicleAttribute<Day, *>.mapToDay(): Day? = value?.takeIf { isValid() }

/** The reported time of an event, null when not valid (or 0 or less with [ignoreZero]: no event yet). */
fun VehicleAttribute<Long, *>.mapEventTime(ignoreZero: Boolean = false): Long? =
    value?.takeIf { isValid() && !(ignoreZero && it <= 0) }

/** The single departure time the vehicle reports, as [DepartureTimeMappingHelper] reads it. */
fun Zev.getVehicleDepartureTime(): Int = with(DepartureTimeMappingHelper) { departureTime.getVehicleDepartureTime() }

/** The eco score shown: the bonus range when the vehicle reports one, else the total score. */
fun EcoScore.mapToUnit(): VehicleAttribute.Unit<*>? =
    bonusRange.unit?.takeIf { bonusRange.isValid() } ?: total.unit?.takeIf { total.isValid() }

@JvmName("mapToUnitOf")
fun mapToUnit(ecoScore: EcoScore): VehicleAttribute.Unit<*>? = ecoScore.mapToUnit()

/** The roof top's reported position in the screens' form. */
fun VehicleAttribute<SdkRooftopState, *>.mapToRooftopState(): RooftopState = when {
    isValid() -> when (value) {
        SdkRooftopState.UNLOCKED -> RooftopState.UNLOCKED
        SdkRooftopState.OPEN_LOCKED -> RooftopState.OPEN_LOCKED
        SdkRooftopState.CLOSE_LOCKED -> RooftopState.CLOSE_LOCKED
        SdkRooftopState.UNKNOWN, null -> RooftopState.NO_VALUE
    }
    isNoValue() -> RooftopState.NO_VALUE
    else -> RooftopState.INVALID
}

/** [getDepartureTimeMode] in property form. */
@get:JvmName("departureTimeModeOf")
val VehicleStatus.departureTimeMode: ZevDepartureTimeMode
    get() = getDepartureTimeMode()

/** Whether the high-voltage battery reports a thermal propagation warning (it is overheating). */
val VehicleStatus.isBatteryOverHeating: Boolean
    get() = zev.hvBatteryThermalPropagationEvent.isValid() &&
        zev.hvBatteryThermalPropagationEvent.value.let {
            it == HvBatteryThermalPropagationEvent.WARNING_1 || it == HvBatteryThermalPropagationEvent.WARNING_2
        }

/** The auxiliary heating's selected departure time as reported, UNKNOWN when not valid. */
fun VehicleAttribute<AuxheatTimeSelectionState, *>.mapToTimeSelection(): AuxheatTimeSelectionState =
    value?.takeIf { isValid() } ?: AuxheatTimeSelectionState.UNKNOWN

@JvmName("mapToTimeSelectionOf")
fun mapToTimeSelection(timeSelection: VehicleAttribute<AuxheatTimeSelectionState, *>): AuxheatTimeSelectionState =
    timeSelection.mapToTimeSelection()

/**
 * The fill level of the vehicle's main energy store for its [fuelType]: the battery of an electric
 * vehicle, the gas tank of a gas or fuel cell vehicle, else the liquid fuel tank; null when unknown.
 */
fun VehicleStatus.mapToMainLevel(fuelType: FuelType): VehicleAttribute<Int, RatioUnit>? = when (fuelType) {
    FuelType.ELECTRIC -> tank.electricLevel
    FuelType.GAS, FuelType.FUEL_CELL -> tank.gasLevel.convertToIntAttribute()
    FuelType.COMBUSTION, FuelType.PLUGIN, FuelType.HYBRID -> tank.liquidLevel
    FuelType.UNKNOWN -> null
}

/** The battery's state of charge beside the fuel tank of a plug-in hybrid; null for other fuel types. */
fun VehicleStatus.mapToSecondaryLevel(fuelType: FuelType): VehicleAttribute<Int, RatioUnit>? =
    tank.electricLevel.takeIf { fuelType == FuelType.PLUGIN }

/** The time (in seconds) of the latest change of any of the vehicle status's attributes. */
fun VehicleStatus.getLatestUpdateTime(): Long? = getLatestUpdateTimeByAllVvrAttributes()

/**
 * The NTG6 speed alert the vehicle reports (its first configuration); threshold and end time null when it reports
 * none. The shown value is in the user's speed unit.
 */
fun VehicleStatus.mapToSpeedAlertState(): SpeedAlertState {
    val configuration = vehicle.speedAlertConfiguration.value?.takeIf { vehicle.speedAlertConfiguration.isValid() }
        ?.firstOrNull() ?: return SpeedAlertState(null, null, null)
    val shown = if (UnitProvider.speedUnit == SpeedUnit.M_PER_H) configuration.speedLimitInMile else configuration.speedLimitInKm
    return SpeedAlertState(configuration.endTimeStamp, configuration.speedLimitInKm, shown.toString())
}
