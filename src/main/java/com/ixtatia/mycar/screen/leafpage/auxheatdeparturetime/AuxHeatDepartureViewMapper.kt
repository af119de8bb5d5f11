/*
 * Turns string resources into text for the aux heat departure screen and formats times through two
 * injected helpers. Most members look up a single string from the context on every call, and the
 * getter properties are also resolved on each access instead of being cached. activateByTime
 * passes its work to DepartureTimeCalculator with weekday capitalization always on.
 * formatLastCheckedString hands a possibly null timestamp to LastUpdateTimeFormatter.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeCalculator
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class AuxHeatDepartureViewMapper(private val context: Context, private val lastUpdateTimeFormatter: LastUpdateTimeFormatter, private val departureCalculator: DepartureTimeCalculator) {

    /**
     * These are popup texts for failed, overwritten or timed-out start and stop commands, plus one
     * general command error.
     */
    fun warningStartFailed(): String = context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_startfailed_text)
    fun warningStartOverwritten(): String = context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_startoverwritten_text)
    fun warningStartTimeout(): String = context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_starttimeout_text)
    fun warningStopFailed(): String = context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stopfailed_text)
    fun warningStopOverwritten(): String = context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stopoverwritten_text)
    fun warningStopTimeout(): String = context.getString(R.string.mycar_leafpage_auxheat_infopopup_error_stoptimeout_text)
    fun warningGeneralCommandMessage(): String = context.getString(R.string.mycar_leafpage_general_infopopup_error_text)
    val noDepartureTimeSet: String get() = context.getString(R.string.mystar_leafpage_auxheat_departuretime_not_set_label)

    /**
     * These status-line warning titles are plain lookups, one per warning condition.
     */
    fun auxHeatWarningSystemError(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_system_error_title)

    fun auxHeatWarningBatteryLowOperation(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_battery_low_title)

    fun auxHeatWarningBudgetEmpty(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_budget_empty_title)

    fun auxHeatWarningRunningError(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_running_error_title)

    fun auxHeatWarningReserveReached(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_warning_refuel_vehicle_title)

    /**
     * For example, 450 minutes from midnight means 07:30. The calculator decides how that is
     * rendered, using the given hour format.
     */
    fun activateByTime(is24HourFormat: Boolean, minutesFromMidnight: Int): String {
        return departureCalculator.calculate(minutesFromMidnight, is24HourFormat = is24HourFormat, capitalizeWeekday = true)
    }

    /**
     * This is the primary status-line text, depending on whether a departure time is set.
     */
    val statusLinePrimaryForSet: String get() = context.getString(R.string.mystar_leafpage_auxheat_departuretime_statusline_set_label)

    val statusLinePrimaryForNotSet: String get() = context.getString(R.string.mystar_leafpage_auxheat_departuretime_statusline_not_set_label)

    /**
     * A null timestamp is passed on unchanged, so the formatter decides what to show for it.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String = lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)

    /**
     * This reuses the picker overlay title string, the same resource the dialog uses as its
     * titleRes.
     */
    val statusLineInfoTitle: String get() = context.getString(R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_title)
    val statusLineInfoContent: String get() = context.getString(R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_info_text)

}
