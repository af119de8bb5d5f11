/*
 * Turns speed alert data into display text by reading string and plural resources through the
 * context. Timestamps are formatted by the injected LastUpdateTimeFormatter or by TimeUtils. Most
 * members return one localized string, so changing a label means changing its resource. The class
 * is abstract, so a subclass supplies whatever SpeedAlertViewMapper needs beyond these members.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

abstract class BaseSpeedAlertViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) : SpeedAlertViewMapper {

    override fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

    /**
     * Used where a value is missing; it returns the shared placeholder string.
     */
    override fun mapToNoValue(): String {
        return getString(R.string.placeholder_value)
    }

    /**
     * The nullable timestamp is passed through unchanged, so the formatter decides what a missing
     * time shows.
     */
    override fun mapLastUpdated(timestamp: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(timestamp)
    }

    override fun mapValueWithUnit(value: String, unit: Enum<*>): String {
        return context.valueWithUnit(value, unit)
    }

    /**
     * Dates and times come from TimeUtils, using the caller's 24-hour choice.
     */
    override fun formatDateAndTime(milliseconds: Long, is24HourFormat: Boolean): String {
       return TimeUtils.Format.dateAndTime(context, is24HourFormat, milliseconds,true)
    }

    /**
     * The active, inactive and error texts call context.getString directly, so a subclass that
     * overrides getString does not change them, unlike the dialog and expire labels.
     */
    override fun mapToActiveState() = context.getString(R.string.mystar_leafpage_speed_alert_statusline_active_label)

    override fun mapToInactiveState() = context.getString(R.string.mystar_leafpage_speed_alert_statusline_inactive_label)

    override fun mapToDialogSaveButton(): String {
        return getString(R.string.mystar_leafpage_speed_alert_speedpicker_activate)
    }

    override fun mapToDialogCancelButton(): String {
        return getString(R.string.mystar_leafpage_speed_alert_speedpicker_cancel)
    }

    override fun mapToDialogTitle(): String {
        return getString(R.string.mystar_leafpage_speed_alert_speedpicker_title)
    }

    override fun mapExpireExplanationLabel(): String {
        return getString(R.string.mystar_leafpage_speed_alert_expire_explanation_label)
    }

    override fun mapExpireOnLabel(): String {
        return getString(R.string.mystar_leafpage_speed_alert_expire_on_label)
    }

    override fun mapExpireInLabel(): String {
        return getString(R.string.mystar_leafpage_speed_alert_expire_in_label)
    }

    /**
     * Hours and minutes arrive already formatted and fill the resource's two format arguments in
     * that order.
     */
    override fun mapBothHourAndMinute(hours: String, minutes: String): String {
        return context.getString(R.string.mystar_leafpage_speedalert_timeleft_both_hour_and_minute, hours, minutes)
    }

    override fun mapDeactivatedLessThanMinute(): String {
        return getString(R.string.mystar_leafpage_speed_alert_deactivated_less_than_minute)
    }

    /**
     * The count is passed twice: once to choose the plural form and once as the format argument.
     * For example, 1 gives the singular text showing 1, and 3 gives the plural text showing 3.
     */
    override fun mapHoursPlural(hours: Int): String {
        return context.resources.getQuantityString(R.plurals.mystar_leafpage_speedalert_timeleft_hour_plurals, hours, hours)
    }

    override fun mapMinutesPlural(minutes: Int): String {
        return context.resources.getQuantityString(R.plurals.mystar_leafpage_speedalert_timeleft_minute_plurals, minutes, minutes)
    }

    override fun mapToStartSpeedAlertOverWritten(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_alert_overwritten_text)

    override fun mapToStartSpeedAlertTimeout(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_alert_timeout_text)

    override fun mapToStopSpeedAlertOverWritten(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_stop_speed_alert_overwritten_text)

    override fun mapToStopSpeedAlertTimeout(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_stop_speed_alert_timeout_text)
}
