/*
 * Converts the zev block of an SDK VehicleStatus into a MappedZev made of app-side enums, numbers
 * and lists. ZevFactory.create reads each zev attribute once and hands it to a private mapper.
 * Most mappers first sort the attribute with toProperty into ValidNoUnit, ValidWithUnit, NoValue
 * or Invalid, then translate only valid values. Absent or invalid readings become UNKNOWN, INVALID
 * or NO_VALUE members, null numbers or empty lists. The mappers share no state, so the order in
 * which create calls them does not matter.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapPositionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HvBatteryThermalPropagationEvent
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day as ApiDay
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState as ApiActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlap as ApiChargeFlap
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeInlet as ApiChargeInlet
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionDepartureTime as ApiChargingPredictionDepartureTime
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc as ApiChargingPredictionSoc
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram as ApiChargingProgram
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DepartureTimeMode as ApiDepartureTimeMode
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.extension.isGreaterThan
import kotlin.reflect.KClass


/**
 * DEFAULT and UNKNOWN both collapse into UNKNOWN. Because this when has no else branch, it must
 * cover every constant of ChargeFlapPositionState, so a new constant there must also be handled
 * here before the code compiles.
 */
internal fun ChargeFlapPositionState.map(): ChargeFlapState {
  return when (this) {
    ChargeFlapPositionState.OPEN -> ChargeFlapState.OPEN
    ChargeFlapPositionState.CLOSED -> ChargeFlapState.CLOSED
    ChargeFlapPositionState.FLAP_PRESSED -> ChargeFlapState.FLAP_PRESSED
    ChargeFlapPositionState.DEFAULT, ChargeFlapPositionState.UNKNOWN -> ChargeFlapState.UNKNOWN
  }
}

/**
 * Gives the matching warning level for a valid reading with a value, UNKNOWN for a reading without
 * a value or with a null value, and INVALID for anything else.
 */
internal fun VehicleAttribute<HvBatteryThermalPropagationEvent, NoUnit>.getThermalPropagation(): ThermalPropagationState {
  // Classify the attribute by validity, value and unit; the unit type is always NoUnit here.
  val property: VehicleProperty<HvBatteryThermalPropagationEvent, NoUnit> = if (isValid()) {
    if (value != null && NoUnit::class.java == NoUnit::class.java) {
      VehicleProperty.ValidNoUnit(value!!)
    } else if (value != null && unit != null) {
      VehicleProperty.ValidWithUnit(value!!, unit!!)
    } else {
      VehicleProperty.Invalid()
    }
  } else if (isNoValue()) {
    VehicleProperty.NoValue()
  } else {
    VehicleProperty.Invalid()
  }

  // The inner when reads the attribute's own nullable value rather than the property, which is why
  // it needs a null case.
  return when (property) {
    is VehicleProperty.ValidNoUnit ->
      when (value) {
        HvBatteryThermalPropagationEvent.NO_WARNING -> ThermalPropagationState.NO_WARNING
        HvBatteryThermalPropagationEvent.WARNING_1 -> ThermalPropagationState.WARNING_1
        HvBatteryThermalPropagationEvent.WARNING_2 -> ThermalPropagationState.WARNING_2
        HvBatteryThermalPropagationEvent.UNKNOWN -> ThermalPropagationState.UNKNOWN
        null -> ThermalPropagationState.UNKNOWN
      }

    is VehicleProperty.NoValue -> ThermalPropagationState.UNKNOWN

    else -> ThermalPropagationState.INVALID
  }
}

/**
 * Has no fields, so the result of create depends only on the VehicleStatus passed in.
 */
class ZevFactory {

    /**
     * Each step below reads only its own zev attribute and never uses another step's result, so
     * the steps can be reordered without changing the MappedZev.
     */
    fun create(vehicleStatus: VehicleStatus): MappedZev {

        val precondActive = mapActiveState(vehicleStatus.zev.precondActive)
        val precondNow = mapActiveState(vehicleStatus.zev.precondNow)
        val selectedChargeProgram = getSelectedChargeProgram(vehicleStatus.zev)
        val precondError = mapPrecondError(vehicleStatus.zev.precondError)
        val precondNowError = mapPrecondError(vehicleStatus.zev.precondNowError)
        val precondAtDeparture = mapActiveState(vehicleStatus.zev.precondAtDeparture)
        val departureTime = getTimeValue(vehicleStatus.zev.departureTime)
        val departureTimeMode = mapDepartureTimeMode(vehicleStatus.zev.departureTimeMode)
        val nextDepartureDay = mapDay(vehicleStatus.zev.nextDepartureTimeWeekday)
        val departureDay = mapDay(vehicleStatus.zev.departureTimeWeekday)
        val precondDuration = getDuration(vehicleStatus.zev.precondDuration)
        val thermalPropagation =
            vehicleStatus.zev.hvBatteryThermalPropagationEvent.getThermalPropagation()
        val hvBatteryHealth = getHvBatteryHealth(vehicleStatus.zev)
        val chargeFlaps = mapFlap(vehicleStatus.zev.chargeFlaps)
        val chargeInlets = mapInlet(vehicleStatus.zev.chargeInlets)
        val gainedRange = getRange(vehicleStatus.zev.gainedRangeSinceStartOfCharging)
        val departurePrediction = mapDepartureTime(vehicleStatus.zev.chargingPredictionDepartureTime)
        val maxSocPrediction = mapChargingPredictionSoc(vehicleStatus.zev.chargingPredictionMaxSoc)

        return MappedZev(
            precondNow = precondNow,
            precondActive = precondActive,
            selectedChargeProgram = selectedChargeProgram,
            precondError = precondError,
            precondNowError = precondNowError,
            precondAtDeparture = precondAtDeparture,
            departureTimeMode = departureTimeMode,
            nextDepartureTimeWeekday = nextDepartureDay,
            departureTimeWeekday = departureDay,
            departureTime = departureTime,
            precondDuration = precondDuration,
            thermalPropagation = thermalPropagation,
            hvBatteryHealth = hvBatteryHealth,
            chargeFlaps = chargeFlaps,
            chargeInlets = chargeInlets,
            gainedRangeSinceStartOfCharging = gainedRange,
            chargingPredictionDepartureTime = departurePrediction,
            chargingPredictionMaxSoc = maxSocPrediction
        )
    }

    //region Mappers
    // Wraps an attribute into a property; values of attributes without unit become ValidNoUnit.
    private fun <T, U : Enum<*>> VehicleAttribute<T, U>.toProperty(unitClass: KClass<*>): VehicleProperty<T, U> {
        // Validity is checked before isNoValue. A valid attribute whose value is null therefore
        // becomes Invalid, not NoValue.
        return if (isValid()) {
            // unitClass decides which valid form is produced. For example, getTimeValue passes
            // ClockHourUnit::class, so a valid value of 420 becomes ValidWithUnit only when a unit
            // is also present; without a unit it becomes Invalid.
            if (value != null && unitClass == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value!!)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value!!, unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (isNoValue()) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
    }

    private fun getSelectedChargeProgram(
        zev: Zev
    ): ChargingProgram {

        // The inner when switches on the property's value, which ValidNoUnit holds as non-null, so
        // it needs no null or else branch.
        return when (val vehicleAttribute: VehicleProperty<ApiChargingProgram, NoUnit> =
            zev.selectedChargeProgram.toProperty(NoUnit::class)) {
            is VehicleProperty.ValidNoUnit -> when (vehicleAttribute.value) {
                ApiChargingProgram.DEFAULT -> ChargingProgram.DEFAULT
                // The range-assist-mode program is shown to the app as INSTANT.
                ApiChargingProgram.AC_DC_STANDARD_V1X_RANGE_ASSIST_MODE,
                ApiChargingProgram.INSTANT -> ChargingProgram.INSTANT
                ApiChargingProgram.HOME -> ChargingProgram.HOME
                ApiChargingProgram.WORK -> ChargingProgram.WORK

                // Every listed API program without its own app counterpart maps to UNKNOWN, the
                // same result as a reading without a value. INVALID is only returned when
                // toProperty reports an invalid attribute.
                ApiChargingProgram.AC_DC_STANDARD,
                ApiChargingProgram.DC_CP_V2X_CHADEMO,
                ApiChargingProgram.DC_CP_V2X_ISO_15118_20_DYNAMIC,
                ApiChargingProgram.DC_CP_V2X_ISO_15118_20_SCHEDULED,
                ApiChargingProgram.AC_DC_OPPORTUNITY_V1X,
                ApiChargingProgram.AC_EV_TIMER,
                ApiChargingProgram.AC_DC_DIN_ISO_15118_2_SCHEDULED,
                ApiChargingProgram.AC_API_REMOTE_SCHEDULE,
                ApiChargingProgram.AC_DC_BATTERY_CALIBRATION,
                ApiChargingProgram.UNKNOWN -> ChargingProgram.UNKNOWN

            }
            is VehicleProperty.NoValue -> ChargingProgram.UNKNOWN
            else -> ChargingProgram.INVALID
        }
    }

    /**
     * Only state of health and its distance update are handed to ifNotNull. Reserve capacity is
     * read inside the block, so it plays no part in whether a health value is built and is passed
     * on as getValueIfValid returns it.
     */
    private fun getHvBatteryHealth(zev: Zev): HvBatteryHealth? = ifNotNull(
        zev.hvBatteryStateOfHealth.getValueIfValid(),
        zev.hvBatteryStateOfHealthDistanceUpdate.getValueIfValid()
    ) { stateOfHealth, distanceUpdate ->
        val reserve = zev.hvBatteryStateOfHealthReserveCapacity.getValueIfValid()
        HvBatteryHealth(
            batteryStateOfHealth = stateOfHealth,
            batteryStateOfHealthDistanceUpdate = distanceUpdate,
            batteryStateOfHealthReserveCapacity = reserve
        )
    }

    /**
     * A valid reading is switched on attribute.value, so the else branch catches a null value or
     * any other API constant and yields INVALID. The API UNKNOWN constant and a reading without a
     * value both end up as ActiveState.UNKNOWN.
     */
    private fun mapActiveState(attribute: VehicleAttribute<ApiActiveState, NoUnit>): ActiveState {
        return when (attribute.toProperty(NoUnit::class)) {
            is VehicleProperty.ValidNoUnit -> when (attribute.value) {
                ApiActiveState.INACTIVE -> ActiveState.INACTIVE
                ApiActiveState.ACTIVE -> ActiveState.ACTIVE
                ApiActiveState.UNKNOWN -> ActiveState.UNKNOWN
                else -> ActiveState.INVALID
            }

            is VehicleProperty.NoValue -> ActiveState.UNKNOWN
            else -> ActiveState.INVALID
        }
    }

    /**
     * Follows the same scheme as mapActiveState: known errors map one to one, a reading without a
     * value gives UNKNOWN, and a null value, an unlisted constant or an invalid attribute gives
     * INVALID.
     */
    private fun mapPrecondError(attribute: VehicleAttribute<PrecondError, NoUnit>): PrecondErrorState {
        return when (attribute.toProperty(NoUnit::class)) {
            is VehicleProperty.ValidNoUnit -> when (attribute.value) {
                PrecondError.NO_CHANGE -> PrecondErrorState.NO_CHANGE
                PrecondError.BATTERY_OR_FUEL_LOW -> PrecondErrorState.BATTERY_OR_FUEL_LOW
                PrecondError.AVAILABLE_AFTER_RESTART -> PrecondErrorState.AVAILABLE_AFTER_RESTART
                PrecondError.CHARGING_NOT_FINISHED -> PrecondErrorState.CHARGING_NOT_FINISHED
                PrecondError.GENERAL_ERROR -> PrecondErrorState.GENERAL_ERROR
                PrecondError.REGULAR_CLIMATIZATION_ACTIVE -> PrecondErrorState.REGULAR_CLIMATIZATION_ACTIVE
                PrecondError.UNKNOWN -> PrecondErrorState.UNKNOWN
                else -> PrecondErrorState.INVALID
            }

            is VehicleProperty.NoValue -> PrecondErrorState.UNKNOWN
            else -> PrecondErrorState.INVALID
        }
    }

    /**
     * Unlike the other mappers, a reading without a value gives NO_VALUE and an invalid attribute
     * gives UNKNOWN. The inner when has no else branch, so a new API mode must be added there.
     */
    private fun mapDepartureTimeMode(attribute: VehicleAttribute<ApiDepartureTimeMode, NoUnit>): DepartureTimeMode {
        return when (val vehicleAttribute = attribute.toProperty(NoUnit::class)) {
            is VehicleProperty.ValidNoUnit -> when (vehicleAttribute.value) {
                ApiDepartureTimeMode.DISABLED -> DepartureTimeMode.DISABLED
                ApiDepartureTimeMode.SINGLE -> DepartureTimeMode.SINGLE
                ApiDepartureTimeMode.WEEKLY -> DepartureTimeMode.WEEKLY
            }

            is VehicleProperty.NoValue -> DepartureTimeMode.NO_VALUE
            else -> DepartureTimeMode.UNKNOWN
        }
    }

    /**
     * Only a valid value that also carries a ClockHourUnit is returned; the unit itself is
     * dropped. Any other case gives null.
     */
    private fun getTimeValue(attribute: VehicleAttribute<Int, ClockHourUnit>): Int? {
        return when (val validAttribute = attribute.toProperty(ClockHourUnit::class)) {
            is VehicleProperty.ValidWithUnit -> validAttribute.value

            else -> null
        }
    }

    /**
     * Passing NoUnit makes every valid, non-null duration a ValidNoUnit, so null here means the
     * attribute was invalid, had no value or had a null value.
     */
    private fun getDuration(attribute: VehicleAttribute<Int, NoUnit>): Int? {
        return when (val validAttribute = attribute.toProperty(NoUnit::class)) {
            is VehicleProperty.ValidNoUnit -> validAttribute.value
            else -> null
        }
    }

    /**
     * Weekdays map one to one. API UNKNOWN and a reading without a value both give Day.UNKNOWN,
     * while a null value, an unlisted constant or an invalid attribute gives INVALID.
     */
    private fun mapDay(attribute: VehicleAttribute<ApiDay, NoUnit>): Day {

        return when (attribute.toProperty(NoUnit::class)) {
            is VehicleProperty.ValidNoUnit ->
                when (attribute.value) {
                    ApiDay.MONDAY -> Day.MONDAY
                    ApiDay.TUESDAY -> Day.TUESDAY
                    ApiDay.WEDNESDAY -> Day.WEDNESDAY
                    ApiDay.THURSDAY -> Day.THURSDAY
                    ApiDay.FRIDAY -> Day.FRIDAY
                    ApiDay.SATURDAY -> Day.SATURDAY
                    ApiDay.SUNDAY -> Day.SUNDAY
                    ApiDay.UNKNOWN -> Day.UNKNOWN
                    else -> Day.INVALID
                }

            is VehicleProperty.NoValue ->
                Day.UNKNOWN
            else -> Day.INVALID
        }
    }

    /**
     * An invalid attribute or one without a value yields an empty list, so callers cannot tell "no
     * flaps" apart from "no usable reading". The order of the flaps is kept.
     */
    private fun mapFlap(
        attribute: VehicleAttribute<List<ApiChargeFlap>, NoUnit>
    ): List<ChargeFlap> {
        return when (val vehicleAttribute = attribute.toProperty(NoUnit::class)) {
            is VehicleProperty.ValidNoUnit ->
                vehicleAttribute.value.map {
                    // The position is converted by ChargeFlapPositionState.map above, so DEFAULT
                    // arrives as UNKNOWN.
                    ChargeFlap(
                        id = it.id,
                        positionState = it.positionState.map()
                    )
                }
            else ->
                emptyList()
        }
    }

    /**
     * Uses the same empty-list rule as mapFlap. Lock and coupler states are copied across without
     * conversion.
     */
    private fun mapInlet(
        attribute: VehicleAttribute<List<ApiChargeInlet>, NoUnit>
    ): List<ChargeInlet> {
        return when (val vehicleAttribute = attribute.toProperty(NoUnit::class)) {

            is VehicleProperty.ValidNoUnit ->
                vehicleAttribute.value.map {
                    ChargeInlet(
                        id = it.id,
                        lockState = it.lockState,
                        couplerState = it.couplerState
                    )
                }

            else -> emptyList()
        }
    }

    /**
     * Like getTimeValue, this requires a valid value with a DistanceUnit present. The distance
     * unit is dropped, so for example 35 in any unit comes back as plain 35.
     */
    private fun getRange(attribute: VehicleAttribute<Int, DistanceUnit>): Int? {
        return when (val validAttribute = attribute.toProperty(DistanceUnit::class)) {
            is VehicleProperty.ValidWithUnit -> validAttribute.value
            else -> null
        }
    }

    /**
     * A valid prediction whose predictedSoc or predictedElectricalEnergyRange is missing still
     * produces an object, with 0 in that field rather than null. Any other state gives null.
     */
    private fun mapDepartureTime(attribute: VehicleAttribute<ApiChargingPredictionDepartureTime, NoUnit>): ChargingPredictionDepartureTime? {
        return when (attribute.toProperty(NoUnit::class)) {

            is VehicleProperty.ValidNoUnit -> ChargingPredictionDepartureTime(
                soc = attribute.value?.predictedSoc ?: 0,
                range = attribute.value?.predictedElectricalEnergyRange
                    ?: 0
            )

            else -> null
        }
    }

    /**
     * The result is null not only for invalid readings or readings without a value but also when
     * isGreaterThan(0) is false for the predicted end time. For example, a valid prediction with
     * end time 0 yields null.
     */
    private fun mapChargingPredictionSoc(attribute: VehicleAttribute<ApiChargingPredictionSoc, NoUnit>): ChargingPredictionSoc? {
        return when (attribute.toProperty(NoUnit::class)) {

            is VehicleProperty.ValidNoUnit ->
                if (attribute.value?.predictedEndTime.isGreaterThan(0)) {
                    // Inside this branch the end time already passed the isGreaterThan(0) check.
                    // The ?: 0 fallbacks only fill a missing energy range with 0.
                    ChargingPredictionSoc(
                        predictedEndTime = attribute.value?.predictedEndTime ?: 0,
                        predictedElectricalEnergyRange = attribute.value?.predictedElectricalEnergyRange
                            ?: 0
                    )
                } else null
            else -> null
        }
    }

    //endregion
}
