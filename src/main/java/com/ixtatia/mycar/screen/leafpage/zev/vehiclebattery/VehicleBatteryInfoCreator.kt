/*
 * Builds the display strings and show/hide flags for a vehicle battery screen from a
 * VehicleStatus. These cover current charge, min and max charge limits, electric and predicted
 * range, charging power, end-of-charge time and departure time. Each raw VehicleAttribute first
 * goes through the private toVehicleProperty extension, which sorts it into NoValue, Invalid,
 * ValidNoUnit or ValidWithUnit. Every method then branches on that case and formats the result
 * through viewMapper. Charging-prediction attributes (chargingPredictionMaxSoc,
 * chargingPredictionDepartureTime) are used when usable, with fallbacks to plain attributes such
 * as maxRange, departureTimeSoc and endOfChargeTime. The class holds only read-only dependencies,
 * but feature flags are re-read on every call, and the today/tomorrow labels compare against the
 * device clock at call time.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.Context

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionDepartureTime
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.keep
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeRevision
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.departureTimeMode
import com.ixtatia.mycar.shared.extension.getDepartureTimeMode
import com.ixtatia.mycar.shared.extension.isInvalidOrNotAvailable
import com.ixtatia.mycar.shared.extension.mapToLocalZevDepartureTimeMode
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.extension.isGreaterThan
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgramActivated
import com.ixtatia.ris.enterprise.shared.extension.maxSocOrSelectedChargeProgramSoc
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityStarArchitecture
import com.ixtatia.ris.enterprise.shared.unit.MyCarPowerUnit
import com.ixtatia.ris.enterprise.shared.utils.CarAndPhoneTimeHelper
import com.ixtatia.ris.enterprise.shared.utils.ChargingSpeed
import com.ixtatia.ris.enterprise.shared.utils.toChargingSpeed
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromMidnightUtils
import com.ixtatia.ris.enterprise.shared.utils.metersToKiloMeter
import com.ixtatia.ris.enterprise.shared.utils.metersToMiles
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

import java.util.Calendar

import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class VehicleBatteryInfoCreator(
    private val context: Context,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    val viewMapper: VehicleBatteryInfoCreatorViewMapper,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val departureTimeRevision: DepartureTimeRevision,
    private val carAndPhoneTimeHelper: CarAndPhoneTimeHelper = CarAndPhoneTimeHelper(),
    private val formatTimeUtils: FormatTimeUtils,
    private val minutesFromMidnightUtils: MinutesFromMidnightUtils
) {

    companion object {
        /**
         * Charging power must be strictly above this while charging to be shown, so a reading of
         * exactly 0.0 kW or a negative value during charging yields no text.
         */
        const val CHARGING_POWER_SHOW_THRESHOLD: Double = 0.0 // kW
        /**
         * Compared against the absolute power, so discharge values are rounded the same way as
         * charge values: 12.6 or -12.6 becomes a whole number, while 7.4 goes through keep(1).
         */
        private const val CHARGING_POWER_ROUNDING_THRESHOLD: Double = 10.0 // kW
        /**
         * The predicted departure charge must exceed the current charge by more than this many
         * percentage points: current 70 with predicted 76 passes (6 > 5), but predicted 75 does
         * not.
         */
        private const val SOC_DIFFERENCE_THRESHOLD_TO_SHOW_MAX_SOC_RANGE_PERCENT: Int = 5
        /**
         * Given in meters and converted to the user's distance unit (miles or kilometers) before
         * being compared with range values.
         */
        private const val RANGE_DIFFERENCE_THRESHOLD_TO_SHOW_MAX_SOC_RANGE_METERS: Int = 5000
    }

    /**
     * A getter rather than a stored value, so the flag is queried again on each use and a changed
     * flag affects the next getMaxSoc call.
     */
    private val zevChargingProgramsFeatureEnabled: Boolean
        get() = featureVisibilityChecker.isFeatureVisible("ris-mycar-charging-programs")

    /**
     * Yields the raw percentage only for a valid, unit-bearing reading; NoValue, Invalid and
     * ValidNoUnit all give null.
     */
    internal fun getCurrentSocValue(status: VehicleStatus): Int? =
        (status.vehicle.soc.toVehicleProperty() as? VehicleProperty.ValidWithUnit)?.value

    /**
     * Returns null for every non-ValidWithUnit case, including NoValue, unlike
     * createElectricRangeInfo. getSocWithElectricDistance relies on this null to drop its whole
     * line.
     */
    internal fun createFormattedSocValue(soc: VehicleAttribute<Int, RatioUnit>): String? {
        val vehicleProperty = soc.toVehicleProperty()
        return when (vehicleProperty) {
            is VehicleProperty.NoValue -> null
            is VehicleProperty.Invalid -> null
            is VehicleProperty.ValidNoUnit -> null
            is VehicleProperty.ValidWithUnit -> {
                // The shown number comes from the unit object's localised value, not from
                // vehicleProperty.value.
                val localValue = vehicleProperty.unit.localisedDisplayValue()
                val localUnit = vehicleProperty.unit.displayUnit
                viewMapper.getValueWithUnit(localValue, localUnit)
            }
        }
    }

    /**
     * Min SOC is always read from the plain minSoc attribute; no feature flag applies.
     */
    private fun getMinSoc(zev: Zev): VehicleProperty<Int, RatioUnit> =
        zev.minSoc.toVehicleProperty()

    /**
     * With the charging-programs flag on, the limit comes from maxSocOrSelectedChargeProgramSoc,
     * so a selected program's limit can replace the vehicle's plain maxSoc.
     */
    private fun getMaxSoc(zev: Zev): VehicleProperty<Int, RatioUnit> =
        if (zevChargingProgramsFeatureEnabled) {
            zev.maxSocOrSelectedChargeProgramSoc().toVehicleProperty()
        } else {
            zev.maxSoc.toVehicleProperty()
        }

    /**
     * getSocString can return a no-value or empty placeholder. Those placeholders are also passed
     * to getValueWithUnit with PERCENT, and only a null from getSocString yields null here.
     */
    internal fun getFormattedMinSoc(status: VehicleStatus): String? {
        return getSocString(status.zev, SocSpinnerHelper.SocType.MIN)?.let {
            viewMapper.getValueWithUnit(value = it, unit = RatioUnit.PERCENT)
        }
    }

    /**
     * Same as the min variant, but goes through getMaxSoc, so the charging-programs flag decides
     * which attribute is shown.
     */
    internal fun getFormattedMaxSoc(status: VehicleStatus): String? {
        return getSocString(status.zev, SocSpinnerHelper.SocType.MAX)?.let {
            viewMapper.getValueWithUnit(value = it, unit = RatioUnit.PERCENT)
        }
    }

    /**
     * Raw integer for callers that need a number rather than text; null unless the min SOC is
     * ValidWithUnit.
     */
    internal fun getMinSocValue(zev: Zev): Int? =
        (getMinSoc(zev) as? VehicleProperty.ValidWithUnit)?.value

    /**
     * Uses the same flag-dependent source as getFormattedMaxSoc, so text and number stay
     * consistent.
     */
    internal fun getMaxSocValue(zev: Zev): Int? =
        (getMaxSoc(zev) as? VehicleProperty.ValidWithUnit)?.value

    /**
     * MIN selects the min SOC and every other SocType selects the max SOC. A valid value becomes a
     * localised number, NoValue becomes the no-value placeholder, and Invalid or ValidNoUnit
     * become the empty-string placeholder.
     */
    private fun getSocString(zev: Zev, socType: SocSpinnerHelper.SocType): String? {
        return when (val soc = if (socType == SocSpinnerHelper.SocType.MIN) getMinSoc(zev) else getMaxSoc(zev)) {
            is VehicleProperty.ValidWithUnit ->  soc.value.toLocalizedString()
            is VehicleProperty.NoValue -> viewMapper.mapToNoValue()
            else -> viewMapper.mapToEmptyString()
        }
    }

    /**
     * Resolves the distance reachable at max charge. If the prediction is Invalid, it falls back
     * to maxRange: a ValidWithUnit range is formatted, NoValue gives the placeholder, and anything
     * else gives null. A usable prediction uses its predicted range, and a NoValue or
     * ValidWithUnit prediction gives the no-value placeholder.
     */
    internal fun getMaxDistanceString(status: VehicleStatus): String? {
        val maxSocVehicleProperty = status.zev.chargingPredictionMaxSoc.toVehicleProperty()
        return when (maxSocVehicleProperty) {
            is VehicleProperty.Invalid -> {
                status.zev.maxRange.toVehicleProperty().let { maxRangeProperty ->
                    when (maxRangeProperty) {
                        is VehicleProperty.ValidWithUnit -> {
                            // Formats the unit's displayValue through localisedDisplayValue(false,
                            // true) and pairs it with the attribute's own display unit.
                            val value = maxRangeProperty.unit.displayValue.localisedDisplayValue(false, true)
                            val unit = maxRangeProperty.unit.displayUnit
                            viewMapper.getValueWithUnit(value, unit, true)
                        }
                        is VehicleProperty.NoValue -> viewMapper.mapToNoValue()
                        else -> null
                    }
                }
            }
            is VehicleProperty.ValidNoUnit -> {
                // The prediction has no unit of its own (NoUnit), so the user's distance unit from
                // UnitProvider is attached to its predicted range.
                viewMapper.getValueWithUnit(
                    maxSocVehicleProperty.value.predictedElectricalEnergyRange.localisedDisplayValue(),
                    UnitProvider.distanceUnit,
                    true
                )
            }
            else -> viewMapper.mapToNoValue()
        }
    }

    /**
     * Both conditions must hold. The max range must exceed the current electric range by more than
     * 5 km or miles, and the predicted departure charge must exceed the current charge by more
     * than 5 points.
     */
    internal fun shouldShowDepartureSocRange(status: VehicleStatus): Boolean {
        val currentSocVehicleProperty = status.vehicle.soc.toVehicleProperty()
        // Only an Invalid prediction triggers the maxRange fallback; a NoValue prediction is kept,
        // and showBasedOnRangeDifference then treats its range as 0.
        val maxSocVehicleProperty: VehicleProperty<*, *> = status.zev.chargingPredictionMaxSoc.toVehicleProperty().let {
            when (it) {
                is VehicleProperty.Invalid -> {
                    status.zev.maxRange.toVehicleProperty()
                }
                is VehicleProperty.NoValue,
                is VehicleProperty.ValidWithUnit,
                is VehicleProperty.ValidNoUnit -> {
                    it
                }
            }
        }
        val electricRangeVehicleProperty = status.tank.electricRange.toVehicleProperty()
        // An Invalid departure-time prediction falls back to departureTimeSoc. Other cases pass
        // through, and showBasedOnSocDifference treats a non-valid value as unlimited.
        val predictedDepartureSocVehicleProperty: VehicleProperty<*, *> = status.zev.chargingPredictionDepartureTime.toVehicleProperty().let {
            when (it) {
                is VehicleProperty.ValidNoUnit -> it
                is VehicleProperty.Invalid -> {
                    status.zev.departureTimeSoc.toVehicleProperty()
                }
                is VehicleProperty.NoValue,
                is VehicleProperty.ValidWithUnit -> it
            }
        }

        // Same unit selection as UnitProvider.distanceUnit uses for display, so the threshold is
        // in the unit the ranges are shown in.
        val rangeThreshold = if (UnitProvider.distanceUnit == DistanceUnit.MILES) {
            metersToMiles(RANGE_DIFFERENCE_THRESHOLD_TO_SHOW_MAX_SOC_RANGE_METERS).toDouble()
        } else {
            metersToKiloMeter(RANGE_DIFFERENCE_THRESHOLD_TO_SHOW_MAX_SOC_RANGE_METERS).toDouble()
        }

        val shouldShowBasedOnRangeDifference = showBasedOnRangeDifference(
            electricRangeProperty = electricRangeVehicleProperty,
            maxDistanceProperty = maxSocVehicleProperty,
            rangeDifference = rangeThreshold
        )

        val shouldShowBasedOnSocDifference = showBasedOnSocDifference(
            currentSocProperty = currentSocVehicleProperty,
            departureTimeSocProperty = predictedDepartureSocVehicleProperty
        )
        // A false from either check hides the departure range.
        return shouldShowBasedOnRangeDifference && shouldShowBasedOnSocDifference
    }

    /**
     * Range-only counterpart of shouldShowDepartureSocRange, with the same max-range source and
     * the same threshold but no charge comparison.
     */
    internal fun shouldShowMaxSocRange(status: VehicleStatus): Boolean {
        val maxSocVehicleProperty: VehicleProperty<*, *> = status.zev.chargingPredictionMaxSoc.toVehicleProperty().let {
            when (it) {
                is VehicleProperty.Invalid -> {
                    status.zev.maxRange.toVehicleProperty()
                }
                is VehicleProperty.NoValue,
                is VehicleProperty.ValidWithUnit,
                is VehicleProperty.ValidNoUnit -> {
                    it
                }
            }
        }
        val electricRangeVehicleProperty = status.tank.electricRange.toVehicleProperty()

        val rangeThreshold = if (UnitProvider.distanceUnit == DistanceUnit.MILES) {
            metersToMiles(RANGE_DIFFERENCE_THRESHOLD_TO_SHOW_MAX_SOC_RANGE_METERS).toDouble()
        } else {
            metersToKiloMeter(RANGE_DIFFERENCE_THRESHOLD_TO_SHOW_MAX_SOC_RANGE_METERS).toDouble()
        }
        return showBasedOnRangeDifference(
            electricRangeProperty = electricRangeVehicleProperty,
            maxDistanceProperty = maxSocVehicleProperty,
            rangeDifference = rangeThreshold
        )
    }

    /**
     * If the current electric range isn't ValidWithUnit, returns true, so an unknown current range
     * never hides the max range. Otherwise the max range is an Int value, or the prediction's
     * predicted range, or 0 for anything else. The result is true only if the max range minus the
     * current range exceeds the threshold: 300 - 290 = 10 > 5 shows, while a fallback of 0 always
     * hides.
     */
    private fun showBasedOnRangeDifference(
        electricRangeProperty: VehicleProperty<Int, DistanceUnit>,
        maxDistanceProperty: VehicleProperty<*, *>,
        rangeDifference: Double
    ): Boolean =
        if (electricRangeProperty is VehicleProperty.ValidWithUnit) {
            val maxRange = when (maxDistanceProperty) {
                is VehicleProperty.ValidWithUnit -> maxDistanceProperty.value as? Int ?: 0
                is VehicleProperty.ValidNoUnit -> (maxDistanceProperty.value as? ChargingPredictionSoc)?.predictedElectricalEnergyRange ?: 0
                else -> 0
            }
            maxRange - electricRangeProperty.value > rangeDifference
        } else {
            true
        }

    private fun showBasedOnSocDifference(
        currentSocProperty: VehicleProperty<Int, RatioUnit>,
        departureTimeSocProperty: VehicleProperty<*, *>
    ): Boolean =
        if (currentSocProperty is VehicleProperty.ValidWithUnit) {
            // A missing or invalid departure charge becomes Int.MAX_VALUE, so the difference is
            // huge and this check passes. This is the opposite of the range check, where a missing
            // value becomes 0 and blocks.
            val predictedDepartureSoc = when (departureTimeSocProperty) {
                is VehicleProperty.ValidWithUnit -> departureTimeSocProperty.value as? Int ?: 0
                is VehicleProperty.ValidNoUnit -> (departureTimeSocProperty.value as? ChargingPredictionDepartureTime)?.predictedSocOrZero() ?: 0
                else -> Int.MAX_VALUE
            }
            predictedDepartureSoc - currentSocProperty.value > SOC_DIFFERENCE_THRESHOLD_TO_SHOW_MAX_SOC_RANGE_PERCENT
        } else {
            true
        }

    /**
     * Returns the power text and a speed class. Nothing is shown when the vehicle is neither
     * charging nor discharging. While charging, power must be above 0 kW. While discharging, any
     * non-null power is shown, including negative values. For example, discharging at -3.7 kW
     * gives text from roundChargingPower(-3.7) and a speed from toChargingSpeed(3).
     */
    internal fun createChargingPowerContent(
        isVehicleCharging: Boolean,
        isVehicleDischarging: Boolean,
        status: VehicleStatus
    ): Pair<String?, ChargingSpeed> {
        if (!isVehicleCharging && !isVehicleDischarging) {
            return Pair(null, ChargingSpeed.NORMAL)
        }
        val chargingPowerProperty = status.zev.chargingPower.toVehicleProperty()
        // Only a ValidNoUnit reading yields a number here; a ValidWithUnit, NoValue or Invalid
        // power reading is treated as null.
        val chargingPower = (chargingPowerProperty as? VehicleProperty.ValidNoUnit<Double, NoUnit>)?.value

        val isChargingPowerAboveThresholdAndandVehicleIsCharging =
            chargingPower?.let { it > CHARGING_POWER_SHOW_THRESHOLD && isVehicleCharging } ?: false

        return when {
            isChargingPowerAboveThresholdAndandVehicleIsCharging || (isVehicleDischarging && chargingPower != null) -> Pair(
                first = chargingPower?.let { viewMapper.getValueWithUnit(roundChargingPower(it), MyCarPowerUnit.KILOWATT) },
                second = chargingPower?.absoluteValue?.toInt()?.toChargingSpeed() ?: ChargingSpeed.NORMAL
            )
            else -> Pair(null, ChargingSpeed.NORMAL)
        }
    }

    /**
     * The sign is kept in the text; only the choice between whole-number and keep(1) formatting
     * uses the absolute value.
     */
    private fun roundChargingPower(chargingPower: Double): String {
        return if (abs(chargingPower) >= CHARGING_POWER_ROUNDING_THRESHOLD) {
            chargingPower.roundToInt().toLocalizedString()
        } else {
            chargingPower.keep(1)
        }
    }

    /**
     * Unlike createFormattedSocValue, NoValue maps to the no-value placeholder rather than null;
     * ValidNoUnit and Invalid give null.
     */
    internal fun createElectricRangeInfo(electricRange: VehicleAttribute<Int, DistanceUnit>): String? =
        when (val electricRangeProperty = electricRange.toVehicleProperty()) {
            is VehicleProperty.ValidWithUnit -> viewMapper
                .getValueWithUnit(electricRangeProperty.unit.localisedDisplayValue(), electricRangeProperty.unit.displayUnit)
            is VehicleProperty.NoValue -> viewMapper.mapToNoValue()
            is VehicleProperty.ValidNoUnit,
            is VehicleProperty.Invalid -> null
        }

    /**
     * predictedEndTime is treated as epoch seconds. Only values above 0 are formatted, as a day
     * label, a separator and the hour-and-minute time; zero, null or a non-ValidNoUnit property
     * falls through to the no-value placeholder.
     */
    internal fun createMMAEndOfChargingDayTimeInfo(property: VehicleProperty<ChargingPredictionSoc, NoUnit>): String = when (property) {
        is VehicleProperty.ValidNoUnit ->
            if (getPredictedEndTime(property.value).isGreaterThan(0)) {
                // Multiplying by 1000L makes the product a Long, so seconds are converted to
                // milliseconds without Int overflow.
                val chargeProgramCal = Calendar.getInstance().apply { timeInMillis = getPredictedEndTime(property.value) * 1000L }
                getDepartureDayAsString(chargeProgramCal) + viewMapper.getSeparatorWithSpace() +
                    formatTimeUtils.formatDateForHourMinute(context, chargeProgramCal.time)
            } else {
                null
            }
        else -> null
    } ?: viewMapper.mapToNoValue()

    /**
     * Both day and time valid: the helper computes the next calendar date for that weekday and
     * minute-of-day, and the label is day plus formatted time. Time only: just the time. Day only:
     * just the weekday name. Neither, or a null result: the no-value placeholder.
     */
    internal fun createEndOfChargingDayTimeInfo(
        dayProperty: VehicleProperty<Day, NoUnit>,
        timeProperty: VehicleProperty<Int, ClockHourUnit>
    ) = when {
        timeProperty is VehicleProperty.ValidWithUnit && dayProperty is VehicleProperty.ValidNoUnit -> {
            val calendar = carAndPhoneTimeHelper.getNextDateFromMinutesFromMidnight(
                dayProperty.value,
                timeProperty.value
            )
            // Hour and minute are read back from the computed calendar and turned into minutes
            // from midnight again, so the formatted time matches the calendar the day label was
            // taken from.
            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            val min = calendar.get(Calendar.MINUTE)
            val totalMinutes = minutesFromMidnightUtils.from(hours, min)
            val time = minutesToString(
                minutesFromMidnight = totalMinutes,
                displayUnit = timeProperty.unit.displayUnit as ClockHourUnit
            )
            getDepartureDayAsString(calendar) + viewMapper.getSeparatorWithSpace() + time
        }
        timeProperty is VehicleProperty.ValidWithUnit -> {
            minutesToString(
                minutesFromMidnight = timeProperty.value,
                displayUnit = timeProperty.unit.displayUnit as ClockHourUnit
            )
        }
        dayProperty is VehicleProperty.ValidNoUnit ->
            viewMapper.getWeekdayName(dayProperty.value)
        else -> null
    } ?: viewMapper.mapToNoValue()

    /**
     * All four conditions must hold: no instant charge program, a supported departure-time setup,
     * the vehicle charging, and a usable end time. Star3-or-higher vehicles always count as
     * supported; others count only when the departure-time mode is DISABLED, NO_VALUE or UNKNOWN.
     */
    internal fun isEndOfChargingViewShown(isVehicleCharging: Boolean, status: VehicleStatus): Boolean {
        val maxSocVehicleProperty = status.zev.chargingPredictionMaxSoc.toVehicleProperty()
        val endOfChargeTimeVehicleProperty = status.zev.endOfChargeTime.toVehicleProperty()
        val isSupportedDepartureTimeMode = vehicleCapabilitiesProvider.isStar3OrHigherArchitecture ||
            listOf(
                DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED,
                DepartureTimeViewModel.ZevDepartureTimeMode.NO_VALUE,
                DepartureTimeViewModel.ZevDepartureTimeMode.UNKNOWN
            ).contains(status.getDepartureTimeMode())

        // A prediction counts only when it is ValidNoUnit with predictedEndTime above 0; every
        // other case gives false.
        val hasMmaEndTime: Boolean = (maxSocVehicleProperty as? VehicleProperty.ValidNoUnit)?.value?.let { it.predictedEndTime.isGreaterThan(0) } ?: false
        // Without a prediction end time, falls back to endOfChargeTime. A missing or
        // non-ValidWithUnit end time makes the membership test false.
        val isVehicleChargingMmaDuration = hasMmaEndTime || (endOfChargeTimeVehicleProperty as? VehicleProperty.ValidWithUnit)?.value in VehicleBatteryViewModel.MINUTES_RANGE
        return !status.zev.isInstantProgramActivated && isSupportedDepartureTimeMode && isVehicleCharging && isVehicleChargingMmaDuration
    }

    /**
     * Returns null for minutes outside MINUTES_RANGE. Only T12H selects 12-hour formatting; every
     * other display unit gives 24-hour time.
     */
    private fun minutesToString(minutesFromMidnight: Int, displayUnit: ClockHourUnit): String? {
        // Checks against a closed range built from MINUTES_RANGE's first and last values, so both
        // ends count as valid.
        val isValidTime = minutesFromMidnight in VehicleBatteryViewModel.MINUTES_RANGE.first..VehicleBatteryViewModel.MINUTES_RANGE.last
        val time = if (isValidTime) {
            viewMapper.formatTime(
                minutesFromMidnight = minutesFromMidnight,
                is24HourFormat = ClockHourUnit.T12H != displayUnit
            )
        } else {
            null
        }
        return time
    }

    /**
     * A usable nextDepartureTime is shown with its weekday and the status-level departure mode.
     * Otherwise the zev's own departureTime is used with its mapped mode. The weekday comes from
     * nextDepartureTimeWeekday on STAR3 and from departureTimeWeekday on every other architecture.
     */
    internal fun createDepartureTimeContent(status: VehicleStatus): String? =
        if (!status.zev.nextDepartureTime.isInvalidOrNotAvailable()) {
            createDepartureDayTimeContent(
                departureTimeMode = status.getDepartureTimeMode(),
                dayProperty = status.zev.nextDepartureTimeWeekday.toVehicleProperty(),
                timeProperty = status.zev.nextDepartureTime.toVehicleProperty()
            )
        } else {
            // The architecture decides only which weekday attribute pairs with departureTime; the
            // time and mode sources are the same in both branches.
            when (vehicleCapabilitiesProvider.starArchitecture) {
                CapabilityStarArchitecture.STAR3 -> {
                    createDepartureDayTimeContent(
                        departureTimeMode = status.zev.departureTimeMode.mapToLocalZevDepartureTimeMode(),
                        dayProperty = status.zev.nextDepartureTimeWeekday.toVehicleProperty(),
                        timeProperty = status.zev.departureTime.toVehicleProperty()
                    )
                }
                else -> {
                    createDepartureDayTimeContent(
                        departureTimeMode = status.zev.departureTimeMode.mapToLocalZevDepartureTimeMode(),
                        dayProperty = status.zev.departureTimeWeekday.toVehicleProperty(),
                        timeProperty = status.zev.departureTime.toVehicleProperty()
                    )
                }
            }
        }

    /**
     * All four conditions are required, and a null status short-circuits to false before any
     * feature check runs.
     */
    internal fun shouldShowDepartureTimeCard(status: VehicleStatus?): Boolean =
        status != null &&
            !featureVisibilityChecker.isFeatureWithAnyOfServicesVisible(731) &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-battery-leafpage-departuretime-show") &&
            departureTimeRevision.isDepartureTimeValid

    /**
     * Only the weekday number is compared, not the full date, so any date whose weekday matches
     * today gets the "today" label.
     */
    private fun getDepartureDayAsString(calendar: Calendar): String =
        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.getInstance().get(Calendar.DAY_OF_WEEK) -> {
                viewMapper.getDepartureTimeToday()
            }
            // Adding to DAY_OF_WEEK moves the date forward one day, so on Saturday this yields
            // Sunday rather than an out-of-range weekday.
            Calendar.getInstance().apply { add(Calendar.DAY_OF_WEEK, 1) }.get(Calendar.DAY_OF_WEEK) -> {
                viewMapper.getDepartureTimeTomorrow()
            }
            else -> {
                // getWeekdayName may return null; orEmpty turns that into an empty label, and the
                // caller still appends separator and time.
                viewMapper.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK)).orEmpty()
            }
        }

    private fun createDepartureDayTimeContent(
        departureTimeMode: DepartureTimeViewModel.ZevDepartureTimeMode?,
        dayProperty: VehicleProperty<out Day, NoUnit>,
        timeProperty: VehicleProperty<Int, ClockHourUnit>
    ) = when (departureTimeMode) {
        // A null mode is handled like WEEKLY, so an unknown mode still shows a day and time when
        // both are valid.
        DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY,
        null -> {
            createDepartureContentForWeekly(
                dayProperty,
                timeProperty
            )
        }
        DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE -> {
            createDepartureContentForSingle(timeProperty)
        }
        DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED,
        DepartureTimeViewModel.ZevDepartureTimeMode.NO_VALUE -> {
            viewMapper.getDepartureTimeNone()
        }
        else -> viewMapper.getDepartureTimeNone()
    }

    /**
     * No weekday is passed (null), so the view mapper decides between today and tomorrow from the
     * time alone.
     */
    private fun createDepartureContentForSingle(timeProperty: VehicleProperty<Int, ClockHourUnit>): String {
        return when (timeProperty) {
            is VehicleProperty.ValidWithUnit -> viewMapper.formatTimeWithTodayOrTomorrow(
                timeProperty.value,
                ClockHourUnit.T12H != timeProperty.unit.displayUnit,
                null
            )
            is VehicleProperty.ValidNoUnit,
            is VehicleProperty.NoValue,
            is VehicleProperty.Invalid -> viewMapper.getDepartureTimeNone()
        }
    }

    /**
     * Needs both a valid time and a valid weekday; if either is missing, the "none" text is
     * returned rather than a partial value.
     */
    private fun createDepartureContentForWeekly(
        dayProperty: VehicleProperty<out Day, NoUnit>,
        timeProperty: VehicleProperty<Int, ClockHourUnit>
    ): String {
        return when (timeProperty) {
            is VehicleProperty.ValidWithUnit -> when (dayProperty) {
                is VehicleProperty.ValidNoUnit -> {
                    viewMapper.formatTimeWithTodayOrTomorrow(
                        timeProperty.value,
                        ClockHourUnit.T12H != timeProperty.unit.displayUnit,
                        dayProperty.value
                    )
                }
                else -> viewMapper.getDepartureTimeNone()
            }
            is VehicleProperty.ValidNoUnit,
            is VehicleProperty.NoValue,
            is VehicleProperty.Invalid -> viewMapper.getDepartureTimeNone()
        }
    }

    /**
     * Returns null unless the departure mode is SINGLE or WEEKLY. Both the distance text and the
     * charge source prefer the departure-time prediction and fall back otherwise, so the charge
     * and the distance are computed from the same choice.
     */
    fun getValueWithDepartTimeSocWithDistance(status: VehicleStatus): String? {
        val maxDistance = getMaxDistance(status)
        val timeSocProperty = getTimeSocProperty(status)
        if (listOf(
                DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE,
                DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY
            ).contains(status.getDepartureTimeMode())
        ) {
            // The Invalid and ValidNoUnit-less cases all reach the last branch. There, a
            // maxDistance equal to the no-value placeholder is returned unchanged, any other text
            // loses its first character through drop(1), and null stays null.
            when (timeSocProperty) {
                is VehicleProperty.ValidNoUnit -> {
                    (timeSocProperty.value as ChargingPredictionDepartureTime).run {
                        val predictedSoc = this.predictedSocOrZero()
                        val predictedRange = this.predictedRange()

                        // A predicted charge of 0, including a missing one turned into 0, hides
                        // the whole line by returning null.
                        return if (predictedSoc > 0) {
                            val socString = viewMapper.getValueWithUnit(
                                value = predictedSoc.localisedDisplayValue(),
                                unit = UnitProvider.ratioUnit
                            )
                            // The distance is appended only when the departure range is worth
                            // showing and the predicted range is positive, for example "85% (240
                            // km)".
                            val distanceString = maxDistance.takeIf { shouldShowDepartureSocRange(status) && predictedRange > 0 }
                            buildDepartureTimeAndDistanceString(socString, distanceString)
                        } else {
                            null
                        }
                    }
                }
                is VehicleProperty.ValidWithUnit -> {
                    val timeSocString = viewMapper.getValueWithUnit(
                        value = timeSocProperty.unit.localisedDisplayValue(),
                        unit = timeSocProperty.unit.displayUnit
                    )
                    // For the plain departureTimeSoc attribute, only the show/hide rule gates the
                    // distance; there is no positive-range check.
                    val distanceString = maxDistance.takeIf { shouldShowDepartureSocRange(status) }
                    return buildDepartureTimeAndDistanceString(timeSocString, distanceString)
                }
                is VehicleProperty.NoValue ->
                    return maxDistance ?: viewMapper.mapToNoValue()
                else ->
                    return maxDistance.takeIf { it == viewMapper.mapToNoValue() } ?: maxDistance?.drop(1)
            }
        }
        return null
    }

    /**
     * Uses departureTimeSoc when the prediction is invalid or not available, otherwise the
     * prediction itself; the result's value type therefore varies, hence the star-projected return
     * type.
     */
    private fun getTimeSocProperty(status: VehicleStatus): VehicleProperty<out Any, *> {
        return if (status.zev.chargingPredictionDepartureTime.isInvalidOrNotAvailable()) {
            status.zev.departureTimeSoc.toVehicleProperty()
        } else {
            status.zev.chargingPredictionDepartureTime.toVehicleProperty()
        }
    }

    /**
     * Without a usable prediction this delegates to getMaxDistanceString. With one, a ValidNoUnit
     * prediction's range is formatted in the user's distance unit, and any other case returns an
     * empty string rather than null or the placeholder.
     */
    private fun getMaxDistance(status: VehicleStatus): String? {
        if (status.zev.chargingPredictionDepartureTime.isInvalidOrNotAvailable()) {
            return getMaxDistanceString(status)
        }
        val departureTimeVehicleProperty = status.zev.chargingPredictionDepartureTime.toVehicleProperty()
        return when (departureTimeVehicleProperty) {
            is VehicleProperty.ValidNoUnit -> {
                viewMapper.getValueWithUnit(
                    value = departureTimeVehicleProperty.value.predictedElectricalEnergyRange.localisedDisplayValue(),
                    unit = UnitProvider.distanceUnit
                )
            }
            else -> ""
        }
    }

    /**
     * A range is attached when it passes shouldShowMaxSocRange and either the prediction is not
     * Invalid (NoValue counts) or the departure mode is inactive with no instant program. The
     * result is then chosen by the max-SOC case, using the same flag-dependent source as
     * getFormattedMaxSoc.
     */
    fun getMaxSocWithMaxDistance(status: VehicleStatus): String? {
        val isDepartureTimeModeInactive = listOf(
            DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED,
            DepartureTimeViewModel.ZevDepartureTimeMode.NO_VALUE,
            DepartureTimeViewModel.ZevDepartureTimeMode.UNKNOWN
        ).contains(status.getDepartureTimeMode())
        val isInstantProgramActive = status.zev.isInstantProgramActivated
        val maxSocProperty = status.zev.chargingPredictionMaxSoc.toVehicleProperty()
        val shouldHideMmaDurationPredictions: Boolean = when (maxSocProperty) {
            is VehicleProperty.Invalid -> false
            else -> true
        }
        val shouldShowRange = shouldShowMaxSocRange(status)

        val maxDistanceString = if (((isDepartureTimeModeInactive && !isInstantProgramActive) || shouldHideMmaDurationPredictions) && shouldShowRange) {
            getMaxDistanceString(status)
        } else {
            null
        }
        // NoValue max SOC shows only the distance, or the placeholder; other non-valid cases apply
        // the same placeholder or drop(1) rule as the departure-time variant.
        return when (getMaxSoc(status.zev)) {
            is VehicleProperty.ValidWithUnit -> buildDepartureTimeAndDistanceString(
                departureTimeSoc = getFormattedMaxSoc(status),
                maxDistance = maxDistanceString
            )
            is VehicleProperty.NoValue ->
                maxDistanceString ?: viewMapper.mapToNoValue()
            else -> maxDistanceString.takeIf { it == viewMapper.mapToNoValue() }
                ?: maxDistanceString?.drop(1)
        }
    }

    /**
     * Shows the current charge, with the electric range in parentheses when it is known, for
     * example "80% (250 km)". A null or empty charge suppresses the line even if a range exists.
     */
    fun getSocWithElectricDistance(status: VehicleStatus): String? {
        val currentSoc = createFormattedSocValue(status.vehicle.soc)
        val electricRange = createElectricRangeInfo(status.tank.electricRange)

        return if (currentSoc.isNullOrEmpty()) {
            null
        } else {
            StringBuilder()
                .append(currentSoc)
                .apply {
                    // A no-value placeholder range is left out rather than shown in parentheses.
                    if (!(electricRange == null || electricRange == viewMapper.mapToNoValue())) {
                        this.append(
                            " ($electricRange)"
                        )
                    }
                }.toString()
        }
    }

    /**
     * Uses the same range gating as getMaxSocWithMaxDistance, but the charge is always the fixed
     * literal "100%", without localisation or unit lookup.
     */
    fun getStaticHybridMaxSocWithDistance(status: VehicleStatus): String? {
        val isDepartureTimeModeInactive = listOf(
            DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED,
            DepartureTimeViewModel.ZevDepartureTimeMode.NO_VALUE,
            DepartureTimeViewModel.ZevDepartureTimeMode.UNKNOWN
        ).contains(status.getDepartureTimeMode())
        val isInstantProgramActive = status.zev.isInstantProgramActivated
        val maxSocProperty = status.zev.chargingPredictionMaxSoc.toVehicleProperty()
        val shouldHideMmaDurationPredictions: Boolean = when (maxSocProperty) {
            is VehicleProperty.Invalid -> false
            else -> true
        }
        val shouldShowRange = shouldShowMaxSocRange(status)

        val maxDistanceString = if (((isDepartureTimeModeInactive && !isInstantProgramActive) || shouldHideMmaDurationPredictions) && shouldShowRange) {
            getMaxDistanceString(status)
        } else {
            null
        }
        return buildDepartureTimeAndDistanceString(
            departureTimeSoc = "100%",
            maxDistance = maxDistanceString
        )
    }

    /**
     * Joins a charge text and an optional distance as "charge (distance)". The distance is skipped
     * when null or equal to the no-value placeholder: "80%" and "250 km" give "80% (250 km)".
     */
    private fun buildDepartureTimeAndDistanceString(departureTimeSoc: String?, maxDistance: String?): String {
        val stringBuffer = StringBuilder()
            .append(departureTimeSoc)

        if (maxDistance != null && maxDistance != viewMapper.mapToNoValue()) {
            stringBuffer.append(" ($maxDistance)")
        }

        return stringBuffer.toString()
    }

    /**
     * Prefers the prediction end time when the prediction is usable; otherwise uses the
     * endOfChargeTime weekday and time pair through the two-argument overload.
     */
    fun createEndOfChargingDayTimeInfo(status: VehicleStatus): String {
        if (status.zev.chargingPredictionMaxSoc.isInvalidOrNotAvailable()) {
            return createEndOfChargingDayTimeInfo(
                status.zev.endOfChargeTimeWeekday.toVehicleProperty(),
                status.zev.endOfChargeTime.toVehicleProperty()
            )
        }
        val maxSocProperty = status.zev.chargingPredictionMaxSoc.toVehicleProperty()
        return createMMAEndOfChargingDayTimeInfo(property = maxSocProperty)
    }

    /**
     * A missing predicted charge counts as 0, which getValueWithDepartTimeSocWithDistance treats
     * as nothing to show.
     */
    private fun ChargingPredictionDepartureTime.predictedSocOrZero(): Int = predictedSoc ?: 0

    private fun ChargingPredictionDepartureTime.predictedRange(): Int = predictedElectricalEnergyRange

    /**
     * A missing end time becomes 0, which the callers treat as no end time.
     */
    private fun getPredictedEndTime(chargingPredictionSoc: ChargingPredictionSoc): Int {
        return chargingPredictionSoc.predictedEndTime ?: 0
    }

    // Unit-less attributes become ValidNoUnit, attributes with a unit become ValidWithUnit.
    private inline fun <T : Any, reified U : Enum<U>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> {
        // Copied into locals so the null checks below smart-cast to non-null values.
        val attributeValue = value
        val attributeUnit = unit
        return if (isValid()) {
            when {
                // The reified unit type is compared with NoUnit, so a NoUnit attribute with a
                // value always becomes ValidNoUnit, even if a unit object is present.
                attributeValue != null && U::class.java == NoUnit::class.java -> VehicleProperty.ValidNoUnit(attributeValue)
                // A valid attribute whose value or unit is null is reported as Invalid, not
                // NoValue.
                attributeValue != null && attributeUnit != null -> VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
                else -> VehicleProperty.Invalid()
            }
        } else if (isNoValue()) {
            // Checked only after isValid fails, so an attribute reporting both states is treated
            // as valid.
            VehicleProperty.NoValue()
        } else {
            // Any state that is neither valid nor no-value becomes Invalid, which callers use to
            // trigger fallbacks.
            VehicleProperty.Invalid()
        }
    }
}
