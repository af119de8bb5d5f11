/*
 * Extension functions on VehicleStatus that collect the lastChanged times of related vehicle
 * attributes, such as doors, windows, charging, preconditioning or alarm fields, and pass each
 * group to LatestUpdate.from. Group results can be fed in again, as the AVP function does with six
 * other groups. The tire group first tries the pressure measurement timestamp, which is reported
 * in seconds and scaled here to milliseconds. A separate path walks every member property of the
 * status by reflection, takes the largest lastChanged value in milliseconds and converts it to
 * seconds. The file holds no mutable state; the only shared value is the fixed list of excluded
 * property names.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.ris.enterprise.shared.utils.LatestUpdateCalculator
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.LatestUpdate
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * Combines the results of six other group functions rather than raw attributes, so every field
 * those groups read, tire pressure included, also feeds this value.
 */
fun VehicleStatus.getLatestAvpUpdateTime() = LatestUpdate.from(
    getLatestDoorUpdateTime(),
    getLatestWindowsUpdateTime(),
    getLatestSunroofUpdateTime(),
    getLatestSunroofRollerBlindsUpdateTime(),
    getLatestRooftopUpdateTime(),
    getLatestTirePressureUpdateTime()
)

/**
 * Reads only keylineActivation, the same single field that getLatestRemoteKeyUpdateTime reads.
 */
fun VehicleStatus.getLatestDigitalKeyHandoverUpdateTime() = LatestUpdate.from(
    vehicle.keylineActivation.lastChanged?.time
)

fun VehicleStatus.getLatestChargingProgramUpdateTime() = LatestUpdate.from(
    zev.selectedChargeProgram.lastChanged?.time,
    zev.chargingPrograms.lastChanged?.time
)

/**
 * Unlike the other functions here, this one goes through a new LatestUpdateCalculator instance
 * instead of LatestUpdate, so its return type follows that class.
 */
fun VehicleStatus.getLatestRemoteUpdateStatusTime() = LatestUpdateCalculator().from(
    vehicle.remoteUpdateStartState.lastChanged?.time
)

/**
 * Mixes zev departure fields with the head-unit weekly settings, so a change to the weekly profile
 * is read as part of the departure group.
 */
fun VehicleStatus.getLatestDepartureTime() = LatestUpdate.from(
    zev.departureTimeMode.lastChanged?.time,
    zev.departureTime.lastChanged?.time,
    zev.departureTimeWeekday.lastChanged?.time,
    zev.nextDepartureTimeWeekday.lastChanged?.time,
    zev.precondAtDeparture.lastChanged?.time,
    zev.precondAtDepartureDisable.lastChanged?.time,
    hu.weeklySetHU.lastChanged?.time,
    hu.weeklyProfile.lastChanged?.time
)

fun VehicleStatus.getLatestChargingBreaksUpdateTime() = LatestUpdate.from(
    zev.vehicleChargingBreakClockTimers.lastChanged?.time
)

fun VehicleStatus.getLatestTemperatureTime() = LatestUpdate.from(
    zev.temperature.frontCenter.lastChanged?.time,
    zev.temperature.frontCenterActive.lastChanged?.time,

    zev.temperature.frontLeft.lastChanged?.time,
    zev.temperature.frontLeftActive.lastChanged?.time,

    zev.temperature.frontRight.lastChanged?.time,
    zev.temperature.frontRightActive.lastChanged?.time,

    zev.temperature.rearCenter.lastChanged?.time,
    zev.temperature.rearCenterActive.lastChanged?.time,

    zev.temperature.rearCenter2.lastChanged?.time,
    zev.temperature.rearCenter2Active.lastChanged?.time,

    zev.temperature.rearRight.lastChanged?.time,
    zev.temperature.rearRightActive.lastChanged?.time,

    zev.temperature.rearLeft.lastChanged?.time,
    zev.temperature.rearLeftActive.lastChanged?.time,

    zev.precondSeatFrontRight.lastChanged?.time,
    zev.precondSeatFrontLeft.lastChanged?.time,
    zev.precondSeatRearRight.lastChanged?.time,
    zev.precondSeatRearLeft.lastChanged?.time
)

/**
 * Spans the vehicle, zev and tank sections. Several fields, such as selectedChargeProgram and
 * precondNow, also appear in other groups, so one attribute change is read by more than one group.
 */
fun VehicleStatus.getLatestVehicleBatteryUpdateTime() = LatestUpdate.from(
    vehicle.starterBatteryState.lastChanged?.time,
    zev.chargingStatus.lastChanged?.time,
    zev.chargingError.lastChanged?.time,
    zev.hybridWarnings.lastChanged?.time,
    zev.maxSoc.lastChanged?.time,
    zev.maxSocLowerLimit.lastChanged?.time,
    zev.maxRange.lastChanged?.time,
    zev.chargingPower.lastChanged?.time,
    zev.endOfChargeTimeWeekday.lastChanged?.time,
    zev.chargeFlapACStatus.lastChanged?.time,
    zev.chargeFlapDCStatus.lastChanged?.time,
    zev.chargingPowerEcoLimit.lastChanged?.time,
    zev.departureTimeSoc.lastChanged?.time,
    zev.nextDepartureTime.lastChanged?.time,
    zev.nextDepartureTimeWeekday.lastChanged?.time,
    zev.precondActive.lastChanged?.time,
    zev.precondNow.lastChanged?.time,
    zev.selectedChargeProgram.lastChanged?.time,
    vehicle.soc.lastChanged?.time,
    tank.electricRange.lastChanged?.time
)

fun VehicleStatus.getLatestPrecondUpdateTime() = LatestUpdate.from(
    zev.precondNow.lastChanged?.time,
    zev.precondError.lastChanged?.time,
    zev.precondNowError.lastChanged?.time,
    zev.precondAtDeparture.lastChanged?.time,
    zev.departureTimeMode.lastChanged?.time,
    zev.departureTimeWeekday.lastChanged?.time,
    zev.departureTime.lastChanged?.time,
    zev.precondDuration.lastChanged?.time,
    zev.nextDepartureTimeWeekday.lastChanged?.time
)

fun VehicleStatus.getLatestAuxHeatUpdateTime() = LatestUpdate.from(
    auxheat.warnings.lastChanged?.time,
    auxheat.activeState.lastChanged?.time,
    auxheat.state.lastChanged?.time,
    auxheat.time1.lastChanged?.time,
    auxheat.time2.lastChanged?.time,
    auxheat.time3.lastChanged?.time,
    auxheat.runtime.lastChanged?.time,
    auxheat.timeSelection.lastChanged?.time
)

fun VehicleStatus.getLatestCarAlarmUpdateTime() = LatestUpdate.from(
    theft.alarmActive.lastChanged?.time,
    theft.interiorProtectionStatus.lastChanged?.time,
    theft.towProtectionSensorStatus.lastChanged?.time,
    theft.systemArmed.lastChanged?.time
)

/**
 * vehicle.doorLockState belongs to this group as well as to the door group.
 */
fun VehicleStatus.getLatestWindowsUpdateTime() = LatestUpdate.from(
    windows.overallState.lastChanged?.time,
    windows.frontLeft.lastChanged?.time,
    windows.frontRight.lastChanged?.time,
    windows.rearLeft.lastChanged?.time,
    windows.rearRight.lastChanged?.time,
    vehicle.doorLockState.lastChanged?.time,
    windows.blindRear.lastChanged?.time,
    windows.blindRearLeft.lastChanged?.time,
    windows.blindRearRight.lastChanged?.time
)

fun VehicleStatus.getLatestSunroofUpdateTime() = LatestUpdate.from(
    windows.sunroof.status.lastChanged?.time,
    windows.sunroof.event.lastChanged?.time,
    windows.sunroof.isEventActive.lastChanged?.time
)

fun VehicleStatus.getLatestSunroofRollerBlindsUpdateTime() = LatestUpdate.from(
    windows.sunroof.blindFront.lastChanged?.time,
    windows.sunroof.blindRear.lastChanged?.time
)

fun VehicleStatus.getLatestRooftopUpdateTime() = LatestUpdate.from(
    vehicle.rooftopState.lastChanged?.time
)

/**
 * The result comes from the measurement timestamp when that attribute is valid and has a value;
 * otherwise it comes from the lastChanged times of the tire pressure and warning fields.
 */
fun VehicleStatus.getLatestTirePressureUpdateTime(): Long? {
    // This attribute holds seconds, while the lastChanged times elsewhere in this file are treated
    // as milliseconds.
    val pressureMeasurementTimestamp = tires.pressureMeasurementTimestampInSeconds
    // Maps the attribute state to a property wrapper
    val property: VehicleProperty<Long, NoUnit> = if (pressureMeasurementTimestamp.isValid()) {
        // A valid attribute with a value becomes ValidNoUnit. A valid attribute whose value is
        // null ends up as Invalid.
        if (pressureMeasurementTimestamp.value != null && NoUnit::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(pressureMeasurementTimestamp.value!!)
        } else if (pressureMeasurementTimestamp.value != null && pressureMeasurementTimestamp.unit != null) {
            VehicleProperty.ValidWithUnit(pressureMeasurementTimestamp.value!!, pressureMeasurementTimestamp.unit!!)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (pressureMeasurementTimestamp.isNoValue()) {
        // Both NoValue and Invalid skip the early return below and lead to the fallback list.
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }
    if (property is VehicleProperty.ValidNoUnit) {
        // Scales seconds to milliseconds to match the lastChanged times; for example, 90 becomes
        // 90000.
        return LatestUpdate.from(property.value * 1000)
    }

    // Holds the pressure and warning level of each of the four tires plus the overall tire
    // warning. Null entries are passed on unchanged.
    val lastChanged = listOf(
        warnings.tireLevelPrw.lastChanged?.time,
        tires.frontLeft.pressureKpa.lastChanged?.time,
        tires.frontLeft.warningLevel.lastChanged?.time,
        tires.frontRight.pressureKpa.lastChanged?.time,
        tires.frontRight.warningLevel.lastChanged?.time,
        tires.rearLeft.pressureKpa.lastChanged?.time,
        tires.rearLeft.warningLevel.lastChanged?.time,
        tires.rearRight.pressureKpa.lastChanged?.time,
        tires.rearRight.warningLevel.lastChanged?.time
    )
    // The spread operator turns the list into the vararg that LatestUpdate.from takes.
    return LatestUpdate.from(*lastChanged.toTypedArray())
}

/**
 * Covers the lock status and open state of all four doors and the decklid, plus the vehicle-wide
 * lock state.
 */
fun VehicleStatus.getLatestDoorUpdateTime() = LatestUpdate.from(
    vehicle.doorLockState.lastChanged?.time,
    doors.stateOverall.lastChanged?.time,
    doors.frontLeft.state.lastChanged?.time,
    doors.frontRight.state.lastChanged?.time,
    doors.rearLeft.state.lastChanged?.time,
    doors.rearRight.state.lastChanged?.time,
    doors.decklid.state.lastChanged?.time,
    doors.frontLeft.lockStatus.lastChanged?.time,
    doors.frontRight.lockStatus.lastChanged?.time,
    doors.rearLeft.lockStatus.lastChanged?.time,
    doors.rearRight.lockStatus.lastChanged?.time,
    doors.decklid.lockStatus.lastChanged?.time
)

fun VehicleStatus.getLatestRemoteKeyUpdateTime() = LatestUpdate.from(
    vehicle.keylineActivation.lastChanged?.time
)

/**
 * The remote start end time counts alongside the running, remote start and ignition states.
 */
fun VehicleStatus.getLatestRemoteEngineUpdateTime() = LatestUpdate.from(
    engine.engineRunningState.lastChanged?.time,
    engine.remoteStartActiveState.lastChanged?.time,
    engine.ignitionState.lastChanged?.time,
    engine.remoteStartEndtime.lastChanged?.time
)

/**
 * Returns the last updated time in seconds from all vehicle attributes inside [VehicleStatus]
 */
fun VehicleStatus.getLatestUpdateTimeByAllVvrAttributes() = getLastChangedTimeFromMemberProperties(
    this::class.memberProperties,
    this
)?.timestamp()

/** [getLatestUpdateTimeByAllVvrAttributes] in property form. */
@get:JvmName("latestUpdateTimeByAllVvrAttributesOf")
val VehicleStatus.latestUpdateTimeByAllVvrAttributes: Long?
    get() = getLatestUpdateTimeByAllVvrAttributes()

/**
 * Returns the timestamp as a second value resulting from receiving time in milliseconds.
 */
private fun Long?.timestamp() = TimeUnit.MILLISECONDS.toSeconds(this ?: 0)

/**
 * List of properties which should not be included when calculate latest changed time from the vehicle attributes.
 */
private val lastUpdateExcludedProperties = listOf(
    "positionErrorState",
    "proximityCalculationRequired"
)

/**
 * Retrieves recursively across all VehicleAttribute properties their lastChanged time.
 * @return maximum of found last changed times
 */
private fun getLastChangedTimeFromMemberProperties(
    properties: Collection<KProperty1<*, *>>,
    args: Any?
): Long? = mutableListOf<Long>().apply {
    // The try wraps the whole loop, so a failing getter ends the walk of this level. Times added
    // before the failure stay in the list and still go into maxOrNull. A failure inside a nested
    // call is caught by that call, so the outer level carries on.
    try {
        properties.forEach {
            // call(args) invokes the getter reflectively with args as its receiver. At the top
            // level that receiver is the VehicleStatus; deeper down it is the nested object.
            val nestedObj = it.getter.call(args)
            when {
                // Exclusion goes by property name alone, so a listed name is skipped as a direct
                // attribute at any depth. An attribute without a lastChanged value adds 0, not
                // null.
                nestedObj is VehicleAttribute<*, *> && !lastUpdateExcludedProperties.contains(it.name) ->
                    add(nestedObj.lastChangedTime())
                else -> if (nestedObj?.let { nested ->
                        nested::class.memberProperties.isNotEmpty()
                    } == true) {
                    // Objects that have member properties are walked recursively, and a nested
                    // null result becomes 0. So maxOrNull returns null only when nothing was added
                    // at this level, for example when every property was null or had no members,
                    // or the first getter failed. The public function then gives null, while a
                    // status whose attributes all lack lastChanged gives 0. Example: nested maxima
                    // of 0 and 4200 plus a direct attribute of 3000 give 4200 ms, which
                    // timestamp() turns into 4 seconds.
                    add(
                        getLastChangedTimeFromMemberProperties(
                            nestedObj::class.memberProperties,
                            nestedObj
                        ) ?: 0
                    )
                }
            }
        }
    } catch (x: Exception) {
        // The exception is logged with the string "LatestUpdateTime" and is not rethrown, so
        // callers see only a partial or null result.
        MyStarLogger.e(
            "Error while retrieving last changed time from member properties...",
            "LatestUpdateTime", x
        )
    }
}.maxOrNull()

/**
 * Retrieves last changed time from the VehicleAttribute and converts it to the time in milliseconds if value exists.
 * @return time of last changed or 0 if there is no lastChanged value present
 */
private fun VehicleAttribute<*, *>.lastChangedTime() = lastChanged?.time ?: 0L
