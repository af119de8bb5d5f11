/*
 * Turns vehicle state into display text for the aux-heat and preconditioning leaf pages, reading
 * Android string and plural resources through the injected context. Timestamps go through
 * LastUpdateTimeFormatter, and departure times go through DepartureTimeCalculator, falling back to
 * the placeholder text when the result is blank. Command errors become a specific resource string
 * when the VagCommandError carries one, and otherwise the default text the caller passes in. The
 * class is abstract and exposes context as protected, so it is used through subclasses that can
 * read resources too.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ZevTemperature
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeCalculator
import com.ixtatia.mycar.screen.shared.util.getFormattedTemperatureRange
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

abstract class AuxheatPrecondViewMapper(
    protected val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val departureCalculator: DepartureTimeCalculator
) {
    fun valueEmpty(): String {
        return context.getString(R.string.empty_string)
    }

    fun valueUnknown(): String {
        return context.getString(R.string.placeholder_value)
    }

    fun lastUpdated(timestamp: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(timestamp)
    }

    /**
     * minutesFromMidnight is the calculator's first argument. The weekday is always capitalized,
     * and the clock format follows is24HourFormat.
     */
    fun activateByTime(is24HourFormat: Boolean, minutesFromMidnight: Int): String {
        // The calculator's second parameter keeps its default value
        val activateByTime: CharSequence =
            departureCalculator.calculate(
                minutesFromMidnight,
                is24HourFormat = is24HourFormat,
                capitalizeWeekday = true
            )
        // isBlank catches both an empty result and one made only of whitespace. For example, if
        // the calculator returns "", the method returns valueUnknown() instead of an empty label.
        if (activateByTime.isBlank()) {
            return valueUnknown()
        }
        return activateByTime as String
    }

    /**
     * Declared with a getter, so the resource is read again on every access and follows the
     * current context.
     */
    val additionalControlTitle: String get() {
        return context.getString(R.string.mycar_leafpage_auxheat_additionalcontrol_departuretimepicker_title)
    }

    /**
     * Delegates to the shared extension of the same name and passes on its nullable result
     * unchanged.
     */
    fun getFormattedTemperatureRange(temperature: ZevTemperature): String?{
        return temperature.getFormattedTemperatureRange(context)
    }

    fun timeSelectionNone(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_additionalcontrol_departuretimepicker_value_deactivated)
    }

    /**
     * runtime is used both to pick the plural form and as the format argument. For example, in
     * English a runtime of 1 selects the singular text, and 5 selects the plural text showing 5.
     */
    fun timeRemainingValid(runtime: Int): String {
        return context.resources.getQuantityString(
            R.plurals.mycar_leafpage_auxheat_statusline_timeleft_minute_plurals,
            runtime,
            runtime
        )
    }

    val setTemperatureTitle: String get() {
        return context.getString(R.string.mycar_leafpage_precond_controls_temperature_title)
    }

    fun warningStartFailedAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_startfailed_text)
    }

    fun warningStartOverwrittenAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_startoverwritten_text)
    }

    fun warningStartTimeoutAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_starttimeout_text)
    }

    fun warningStopFailedAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stopfailed_text)
    }

    fun warningStopOverwrittenAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stopoverwritten_text)
    }

    fun warningStopTimeoutAuxheat(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stoptimeout_text)
    }

    fun warningStartFailedPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_failed_text)
    }

    fun warningStartOverwrittenPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_overwritten_text)
    }

    fun warningStartTimeoutPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_start_infopopup_error_updating_timeout_text)
    }

    fun warningStopFailedPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_failed_text)
    }

    fun warningStopOverwrittenPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_overwritten_text)
    }

    fun warningStopTimeoutPrecond(): String {
        return context.getString(R.string.mycar_leafpage_precond_stop_infopopup_error_updating_timeout_text)
    }

    fun auxHeatWarningRefuelVehicle(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_refuel_vehicle_title)
    }

    fun auxHeatWarningBatteryLow(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_battery_low_title)
    }

    fun auxHeatWarningSystemError(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_system_error_title)
    }

    /**
     * Reads the restart-engine title resource, not a budget-specific one.
     */
    fun auxHeatWarningNoBudget(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_restart_engine_title)
    }

    /**
     * Reads the same resource as auxHeatWarningBatteryLow, so both warnings show identical text,
     * and editing that resource changes both.
     */
    fun auxHeatWarningBatteryLowOperation(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_battery_low_title)
    }

    fun auxHeatWarningBudgetEmpty(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_budget_empty_title)
    }

    fun auxHeatWarningRunningError(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_running_error_title)
    }

    /**
     * Shares its resource with auxHeatWarningRefuelVehicle, so the two warnings cannot be worded
     * differently without adding a new resource.
     */
    fun auxHeatWarningReserveReached(): String {
        return context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_refuel_vehicle_title)
    }

    /**
     * specificErrorString is a nullable resource id. When it is present, its localized text is
     * returned. When it is null, defaultWarningText is returned as given, for example the result
     * of warningStartFailedPrecond().
     */
    fun mapToPreconStartErrorText(
        vagCommandError: VagCommandError,
        defaultWarningText: String
    ): String {
        return vagCommandError.specificErrorString?.let {
            context.getString(it)
        } ?: defaultWarningText
    }

    /**
     * Uses the same lookup as mapToPreconStartErrorText but is a separate copy, so changing one of
     * them does not change the other.
     */
    fun mapToStartStopFailedAuxheatText(
        vagCommandError: VagCommandError,
        defaultWarningText: String
    ): String {
        return vagCommandError.specificErrorString?.let {
            context.getString(it)
        } ?: defaultWarningText
    }
}
