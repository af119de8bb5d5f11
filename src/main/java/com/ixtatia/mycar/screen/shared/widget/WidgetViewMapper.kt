/*
 * Turns vehicle status values into localized display strings for home-screen widgets by reading
 * string and plural resources from the held Context and filling in numbers, units or formatted
 * departure times. Null inputs and enum values that no branch lists fall back to placeholderString
 * or to a dedicated unknown text, so callers get a String rather than null. Departure-time methods
 * hand the minutes, weekday, 12/24-hour setting and weekday capitalization to the injected
 * DepartureTimeCalculator. The class keeps no mutable state, so calls may come in any order, but
 * every resource is resolved through the Context at call time, and that Context's locale decides
 * the text.
 */
package com.ixtatia.mycar.screen.shared.widget

import android.content.Context
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SensorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireSrdkState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeCalculator
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessState
import com.ixtatia.ris.enterprise.shared.extension.localizeInteger
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

@Deprecated(
    "Dont use or extend this class. Widgets are not using widget type anymore." +
        " Extract the logic you need to a smaller class and reuse it."
)
class WidgetViewMapper(
    val context: Context,
    private val departureCalculator: DepartureTimeCalculator
) {

    /**
     * A null range yields the placeholder text; otherwise the integer is formatted with
     * localizeInteger, so 350 becomes the locale's rendering of 350 rather than a raw toString.
     */
    fun formatTotalRange(range: Int?) =
        range?.localizeInteger() ?: placeholderString()

    /**
     * The threshold is passed as a format argument to the integer "less than" resource, so 50
     * fills that resource's placeholder with 50.
     */
    fun formatRangeWarning(threshold: Int) =
        context.getString(R.string.format_integer_amount_less_than, threshold)

    /**
     * The days value is passed twice: the first picks the plural form and the second fills the
     * number in the text, so 1 and 5 can select different wordings.
     */
    fun formatVehicleServiceDueDays(days: Int) =
        context.resources.getQuantityString(
            R.plurals.mycar_home_widget_vehicleservice_duein_day_plurals,
            days,
            days
        )

    /**
     * Formats the remaining aux heat run time in minutes.
     */
    fun timeRemainingValid(runtime: Int) =
        context.resources.getQuantityString(
            R.plurals
                .mycar_leafpage_auxheat_statusline_timeleft_minute_plurals,
            runtime,
            runtime
        )

    /**
     * The distance is localized first, then distanceValueUnit joins it with the given unit, and
     * the combined text is inserted into the due-in-distance label.
     */
    fun formatVehicleServiceDueDistance(
        distance: Int,
        unit: DistanceUnit
    ) = context.getString(
        R.string.mycar_home_widget_vehicleservice_dueindistance_label,
        distanceValueUnit(context, distance.localizeInteger(), unit)
    )

    fun formatVehicleServiceOverdue(): String =
        context.getString(R.string.mycar_home_widget_vehicleservice_overdue_label)

    fun formatVehicleServiceSoon(): String =
        context.getString(R.string.mystar_home_warning_vehicleservice_soon)

    fun formatVehicleServiceWarning(): String {
        return context.getString(R.string.mycar_home_widget_vehicleservice_warning_label)
    }

    /**
     * The warnings count is both the plural selector and the format argument, so a count of 3
     * selects the plural wording and shows 3.
     */
    fun formatVehicleServiceMultipleWarnings(warnings: Int): String {
        return context.resources.getQuantityString(
            R.plurals.mycar_home_widget_vehicleservice_warning_plurals,
            warnings,
            warnings
        )
    }

    fun formatJourneyWarning(): String =
        context.getString(R.string.mystar_home_widget_journeys_subtitle_warning)

    fun formatJourneyMultipleWarnings(): String =
        context.getString(R.string.mystar_home_widget_journeys_subtitle_multiplewarnings)

    fun formatVehicleServiceCarHealthAndServiceStatus(): String =
        context.getString(
            R.string.mystar_home_widget_vehicleservice_car_health_and_service_status
        )

    fun formatVehicleServiceServiceStatus(): String =
        context.getString(R.string.mystar_home_widget_vehicleservice_service_status)

    /**
     * Shared fallback for null or unmatched inputs across this class, including formatDecimal,
     * formatTotalRange and the tire and departure-time unknown mappers.
     */
    fun placeholderString(): String = context.getString(R.string.placeholder_value)

    /**
     * A non-null value is formatted by the decimal resource; a null value skips formatting and
     * returns the placeholder.
     */
    fun formatDecimal(value: Double?): String =
        if (value != null) {
            context
                .getString(R.string.format_decimal_amount, value)
                ?: placeholderString()
        } else {
            placeholderString()
        }

    /**
     * Any non-null warning takes precedence, whatever its value, and yields the warning label
     * without looking at auxHeatStatus.
     */
    fun mapAuxHeatStateToValue(
        auxHeatWarning: AuxHeatWarning?,
        auxHeatStatus: AuxHeatStatus
    ): String =
        auxHeatWarning?.let {
            context.getString(R.string.mycar_home_widget_auxheat_warning_label)
        } ?: run {
            // Only the listed statuses have their own label; any other status maps to the
            // placeholder resource and is resolved the same way.
            when (auxHeatStatus) {
                AuxHeatStatus.INACTIVE -> R.string.mycar_home_widget_auxheat_inactive_label
                AuxHeatStatus.ACTIVE -> R.string.mycar_home_widget_auxheat_active_label
                AuxHeatStatus.HEATING_NORMAL -> R.string.mycar_home_widget_auxheat_heating_normal_label
                AuxHeatStatus.HEATING_POST -> R.string.mycar_home_widget_auxheat_heating_post_label
                AuxHeatStatus.HEATING_AUTO -> R.string.mycar_home_widget_auxheat_heating_auto_label
                AuxHeatStatus.HEATING_MANUAL -> R.string.mycar_home_widget_auxheat_heating_manual_label
                AuxHeatStatus.VENTILATION_NORMAL -> R.string.mycar_home_widget_auxheat_ventilation_normal_label
                AuxHeatStatus.VENTILATION_POST -> R.string.mycar_home_widget_auxheat_ventilation_post_label
                else -> R.string.placeholder_value
            }.run {
                // The resource id chosen by the when is resolved here, so every branch goes
                // through one getString call.
                context.getString(this)
            }
        }

    /**
     * A non-null minute count is formatted by the calculator using the current 24-hour setting and
     * a lowercase weekday, then inserted into the departure-time-set label through this class's
     * getString(Int, String). A null value means no departure time, which shows the inactive
     * label.
     */
    fun mapToAuxHeatInactiveState(minutesFromMidnight: Int?): String =
        minutesFromMidnight?.let {
            getString(
                R.string.mycar_home_widget_auxheating_departuretime_set,
                departureCalculator.calculate(
                    it,
                    is24HourFormat = UnitProvider.is24HourFormat(),
                    capitalizeWeekday = false
                )
            )
        } ?: run {
            context.getString(R.string.mycar_home_widget_auxheat_inactive_label)
        }

    /**
     * Follows the same path as mapToAuxHeatInactiveState, but with the preconditioning set and
     * inactive resources.
     */
    fun mapToPrecondInactiveState(minutesFromMidnight: Int?): String =
        minutesFromMidnight?.let {
            getString(
                R.string.mycar_home_widget_precond_departure_time_set_single,
                departureCalculator.calculate(
                    it,
                    is24HourFormat = UnitProvider.is24HourFormat(),
                    capitalizeWeekday = false
                )
            )
        } ?: run {
            context.getString(R.string.mycar_home_widget_precond_inactive_text)
        }

    fun getThermalPropagationStatus(): String =
        context.getString(R.string.mystar_vehicle_access_thermal_warning_status_line_title)

    /**
     * The shown text comes entirely from the shortTextStringRes of the state's status, so adding a
     * status only needs that resource.
     */
    fun mapToVehicleAccessStateToValue(vehicleAccessState: VehicleAccessState): String = context
        .getString(vehicleAccessState.status.shortTextStringRes)

    fun mapToCarAlarmStateToValue(carAlarmState: CarAlarmState) = context
        .getString(carAlarmState.status.shortTextStringRes)

    /**
     * A null level and any level other than LOW, MEDIUM or HIGH show the unknown-collision text,
     * which is a different resource from the one mapToUnknownCollisionValue returns.
     */
    fun mapCollisionLevelToValue(collisionLevel: ParkEventLevel?) =
        context.getString(
            when (collisionLevel) {
                ParkEventLevel.LOW -> R.string.mycar_home_widget_parking_damage_low_collision_text
                ParkEventLevel.MEDIUM -> R.string.mycar_home_widget_parking_damage_medium_collision_text
                ParkEventLevel.HIGH -> R.string.mycar_home_widget_parking_damage_severe_collision_text
                else -> R.string.mycar_home_widget_parking_damage_unknown_collision_text
            }
        )

    fun mapToNoCollisionValue() =
        context.getString(R.string.mycar_home_widget_parking_damage_no_collision_text)

    fun mapToUnknownCollisionValue() =
        context.getString(R.string.mycar_home_widget_parking_damage_unknown_text)

    // Without an explicit choice the weekday is capitalized unless it is tomorrow
    // or today with the departure time still ahead.
    fun mapToFormattedDepartureTime(
        is24HourFormat: Boolean,
        minutesFromMidnight: Int?,
        weekday: Day?,
        capitalizeWeekday: Boolean?
    ) = departureCalculator.calculate(
        minutesFromMidnight,
        weekday,
        is24HourFormat,
        capitalizeWeekday ?: ((weekday?.ordinal != TimeUtils.WeekDay.indexOfToday &&
            weekday?.ordinal != TimeUtils.WeekDay.indexOfTomorrow) ||
            (weekday?.ordinal == TimeUtils.WeekDay.indexOfToday && minutesFromMidnight != null &&
                minutesFromMidnight <= TimeUtils.Current.minutesFromMidnight))
    )

    /**
     * Unlike mapToFormattedDepartureTime, the weekday is always capitalized here, and a null time
     * or weekday is passed on to the calculator unchanged.
     */
    fun mapToWeeklyDepartureTimeWithWeekdayAndTime(
        weekday: Day?,
        time: Int?,
        is24HourFormat: Boolean
    ) = departureCalculator.calculate(
        minutesFromMidnight = time,
        departureTimeWeekday = weekday,
        is24HourFormat = is24HourFormat,
        capitalizeWeekday = true
    )

    /**
     * Formatting, including a null duration, is left to narrowedTimeString, which is asked for
     * abbreviated time units.
     */
    fun mapToDurationDisplayValue(duration: Int?): String =
        TimeUtils.Format.narrowedTimeString(context, duration, abbreviatedTimeUnits = true)

    /**
     * A null state and any state other than the three listed show the placeholder.
     */
    fun mapTireSrdkStateToValue(state: TireSrdkState?) = context.getString(
        when (state) {
            TireSrdkState.SOFT_WARNING -> R.string.mycar_home_widget_tirepressure_tpm_softwarning_label
            TireSrdkState.LOW_PRESSURE -> R.string.mycar_home_widget_tirepressure_tpm_lowpressure_label
            TireSrdkState.DEFLATION -> R.string.mycar_home_widget_tirepressure_tpm_deflation_label
            else -> R.string.placeholder_value
        }
    )

    /**
     * Only the four listed sensor states have their own label; a null state and every other state
     * show the placeholder.
     */
    fun mapSensorStateToValue(state: SensorState?) = context.getString(
        when (state) {
            SensorState.ONE_TO_THREE_MISSING -> R.string.mycar_home_widget_tirepressure_tpm_onetothreesensorsmissing_label
            SensorState.ALL_MISSING -> R.string.mycar_home_widget_tirepressure_tpm_allsensorsmissing_label
            SensorState.SYSTEM_ERROR -> R.string.mycar_home_widget_tirepressure_tpm_systemerror_label
            SensorState.AUTOLOCATE_ERROR -> R.string.mycar_home_widget_tirepressure_tpm_autolocateerror_label
            else -> R.string.placeholder_value
        }
    )

    /**
     * Returns the same placeholder text as the other unknown mappers, so widgets cannot tell these
     * cases apart by text.
     */
    fun mapTirePressureToUnknownValue(): String = placeholderString()

    /**
     * The unit may be any enum or null; valueWithUnit decides how the value and unit are combined.
     */
    fun mapValueWithUnit(value: String, unit: Enum<*>?): String =
        valueWithUnit(context, value, unit)

    fun getString(stringRes: Int) = context.getString(stringRes)

    /**
     * Single-argument form used by the inactive-state mappers to insert the formatted departure
     * time.
     */
    fun getString(stringRes: Int, argument: String) = context.getString(stringRes, argument)

    /**
     * Gives an unknown departure time the shared placeholder rather than a dedicated text.
     */
    fun mapToUnknownDepartureTime() = placeholderString()

    fun mapToDeactivatedDepartureTime() = context.getString(R.string.mystar_leafpage_zev_departuretime_mode_deactivated)

    fun mapToDeactivatedDepartureTimeSinceNTG7() = context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_widget_description_deactivated)

    fun mapToDigitalKeyHandoverSetupNow() = context.getString(R.string.mystar_home_widget_digital_key_handover_widget_status_not_setup)

    fun mapToDigitalKeyHandoverKeyActive() = context.getString(R.string.mystar_home_widget_digital_key_handover_widget_status_active)

    fun mapToDigitalKeyHandoverKeyInactive() = context.getString(R.string.mystar_home_widget_digital_key_handover_widget_status_inactive)

    fun mapToDigitalKeyHandoverAllKeysInactive() = context.getString(R.string.mystar_home_widget_digital_key_handover_widget_status_all_inactive)

    fun mapToDigitalKeyHandoverKeyUnknown() = context.getString(R.string.mystar_home_widget_digital_key_handover_widget_status_unknown)

    /**
     * The amount is converted with toLocalizedString before it is inserted, so the number follows
     * the device locale.
     */
    fun mapToMultipleChargingErrors(amount: Int) = context.getString(R.string.mycar_leafpage_vehiclebattery_statusline_multiple_charging_errors_text, amount.toLocalizedString())
}
