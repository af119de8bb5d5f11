/*
 * Turns wall-box data, states and times into the text, icons and dates shown on the China wall-box
 * screens, resolving every string and drawable through the held Context. Most members are getters
 * or functions that look the resource up again on each call instead of storing it. Nullable inputs
 * to the subtitle and message formatters fall back to the placeholder from mapTextUnknown. Date
 * and time helpers hand off to TimeUtils.China with the same context, and mapChargingViewState
 * copies a charging view state with values read from a ChargingDetail.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingDetail
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.keep
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import java.util.Calendar
import java.util.Date

/**
 * Every member reads resources through this context, so the mapper is only usable while the
 * context it was given can still load strings, colors and drawables.
 */
open class ChinaWallBoxViewMapper(
    val context: Context
) {

    /**
     * Shared fallback text: the formatters below pass it in place of any null argument, and
     * mapChargingViewState shows it for missing or non-positive values.
     */
    fun mapTextUnknown() = context.getString(R.string.placeholder_value)

    /**
     * Written as a custom getter, so each read calls getString again and nothing is stored in a
     * field.
     */
    val deregisterAdditionalControlTitle get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_deregister_wallbox)

    fun getDeregisterAdditionalControlContent() =
        context.getString(R.string.mystar_leafpage_wallbox_home_infopopup_deregister_hint)

    val historyAdditionalControlTitle get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_charging_history)

    val presetAdditionalControlTitle get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_present_charging)

    val manageAdditionalControlTitle get() =
        context.getString(R.string.mystar_leafpage_china_wallbox_settings_title)

    val presetAdditionalControlCreate get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_create)

    val presetAdditionalControlDelete get() =
        context.getString(R.string.mystar_leafpage_wallbox_infopopup_remind_title)

    val energyAdditionalControlTitle get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_energy)

    val timeAdditionalControlTitle get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_start_time)

    val durationAdditionalControlTitle get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_duration)

    val stopChargingConfirm get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_end_charging_confirmation)

    fun statusInformationFreeValue() =
        context.getString(R.string.mystar_leafpage_wallbox_device_state_free)

    fun statusInformationFreeUnplugged() =
        context.getString(R.string.mystar_leafpage_china_wallbox_general_status_unplugged)

    fun statusInformationFreePluggedIn() =
        context.getString(R.string.mystar_leafpage_china_wallbox_general_status_pluggedin)

    fun statusInformationErrorValue() =
        context.getString(R.string.mystar_leafpage_wallbox_device_state_error)

    fun statusInformationChargingValue() =
        context.getString(R.string.mystar_leafpage_wallbox_device_state_charging)

    fun statusInformationUpgradingValue() =
        context.getString(R.string.mystar_leafpage_wallbox_device_state_upgrading)

    /**
     * The id and the energy fall back separately, so an id of "A1" with a null energy formats the
     * description with "A1" and the placeholder.
     */
    fun statusInformationSubtitle(id: String?, energy: String?) =
        context.getString(
            R.string.mystar_leafpage_wallbox_home_device_description,
            id ?: mapTextUnknown(),
            energy ?: mapTextUnknown()
        )

    /**
     * The format string receives id as its first argument and name as its second, the reverse of
     * the parameter order, and each falls back to the placeholder on its own.
     */
    fun newStatusInformationSubtitle(name: String?, id: String?) =
        context.getString(
            R.string.mystar_leafpage_china_wallbox_id_title,
            id ?: mapTextUnknown(),
            name ?: mapTextUnknown()
        )

    /**
     * The template is loaded first and then filled by String.format, which uses the default
     * locale; a null start or end time becomes the placeholder.
     */
    fun getPresetSuccessfulMessage(startTime: String?, endTime: String?) = String.format(
        context.getString(
            R.string.mystar_leafpage_wallbox_preset_charging_created_message_with_end_time
        ),
        startTime ?: mapTextUnknown(),
        endTime ?: mapTextUnknown()
    )

    fun getPresetSuccessfulMessageFullyCharge(startTime: String?) = String.format(
        context.getString(
            R.string.mystar_leafpage_wallbox_preset_charging_created_message_with_fully_charged
        ),
        startTime ?: mapTextUnknown()
    )

    val presetFullyChargedMessage get() =
        context.getString(R.string.mystar_leafpage_wallbox_preset_charging_stop_when_fully_charged_message)

    /**
     * Same resource as presetFullyChargedMessage, offered as a function instead of a property.
     */
    fun getPresetEndTimeFullyCharged() =
        context.getString(R.string.mystar_leafpage_wallbox_preset_charging_stop_when_fully_charged_message)

    val presetEndTimeAutoStopSuffix get() =
        context.getString(R.string.mystar_leafpage_china_wallbox_preset_autostop_suffix)

    /**
     * Unlike the formatters above, null start or end times are not swapped for the placeholder and
     * are handed to the format string as they are.
     */
    fun getPresetStartEndTimeFormat(startTime: String?, endTime: String?): String =
        context.getString(R.string.mystar_leafpage_china_wallbox_preset_time_info_format, startTime, endTime)

    val errorInfoDialogContentValue get() =
        context.getString(R.string.mystar_leafpage_wallbox_errorpopup_service_not_available)

    fun mapToDialogConfirmButton() = context.getString(R.string.mystar_generic_continue)

    fun mapToDialogCancelButton() = context.getString(R.string.mystar_generic_cancel)

    val deregisterSuccessDialogContent get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_infopopup_deregistered_successfully)

    val remindDialogTitle get() = context.getString(R.string.mystar_leafpage_wallbox_infopopup_remind_title)

    val infoDialogNegativeButton get() = context.getString(R.string.mystar_leafpage_wallbox_dialogue_ok_title)

    fun getInfoDialogCancelButton() =
        context.getString(R.string.mystar_leafpage_wallbox_dialogue_cancel_title)

    val infoDialogOKButton get() = context.getString(R.string.mystar_leafpage_wallbox_dialogue_ok_title)

    fun mapValueWithUnit(value: String, unit: Enum<*>) = valueWithUnit(
        context, value,
        unit
    )

    /**
     * The nullable duration is passed straight to TimeUtils.China, so what a null or zero duration
     * shows is decided there.
     */
    fun mapToDurationDisplayValue(duration: Int?) = TimeUtils.China.formatTimeInMinutes(
        context,
        duration
    )

    /**
     * Gives epoch milliseconds by reading time from the Date that TimeUtils.China parses from the
     * server string.
     */
    fun parseServerTimeToLong(value: String) =
        TimeUtils.China.parseDateFromServer(context, value).time

    fun formatDateForYearMonthDayHourMinute(date: Date) =
        TimeUtils.China.formatDateForYearMonthDayHourMinute(context, date)

    /**
     * Builds the today label, a space, then the hour and minute of the given epoch milliseconds,
     * formatted by the private helper below.
     */
    fun getPresetTimeToday(time: Long) = getPresetTodayText() + " " + formatDateForHourMinute(time)

    /**
     * Formats the same date twice, once as month and day and once as hour and minute, and joins
     * the two with a space.
     */
    fun getPresetDate(date: Date) =
        TimeUtils.China.formatDateForMonthDay(context, date) + " " + TimeUtils.China.formatDateForHourMinute(context, date)

    fun parseStrHourMinuteToDate(time: String) = TimeUtils.China.formatStringHourMinuteToDate(context, time)

    fun formatDateToFullString(date: Date) = TimeUtils.China.formatFullDateForServer(context, date)

    /**
     * Round trip: parses the full server string into a Date, then formats only its hour and minute
     * for display.
     */
    fun getHourMinuteStrFromFullFormat(time: String) =
        TimeUtils.China.formatDateForHourMinute(
            context, TimeUtils.China.parseDateFromServer(context, time)
        )

    fun parseDateFromServer(dateStr: String) =
        TimeUtils.China.parseDateFromServer(context, dateStr)

    val presetNoRecord get() =
        context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_no_record)

    fun getHomeNotificationChargingHasStarted() =
        context.getString(R.string.mystar_leafpage_wallbox_home_notification_charging_has_started)

    val presetSuccessfulMsg get() =
        context.getString(R.string.mystar_leafpage_china_wallbox_preset_save_success_msg)

    val chargingStartSuccessfulMsg get() =
        context.getString(R.string.mystar_leafpage_china_wallbox_home_charging_start_tip)

    val chargingStopSuccessfulMsg get() =
        context.getString(R.string.mystar_leafpage_china_wallbox_home_charging_stop_tip)

    fun getPresetTodayText() =
        context.getString(R.string.mystar_leafpage_wallbox_preset_time_today)

    /**
     * Wraps the epoch milliseconds in a Date because the TimeUtils hour-minute formatter takes a
     * Date.
     */
    private fun formatDateForHourMinute(time: Long) =
        TimeUtils.China.formatDateForHourMinute(context, Date(time))

    val commonErrorMessage get() = context.getString(R.string.mystar_leafpage_wallbox_errorpopup_service_not_available)

    val presetModifyLimitMessage get() = context.getString(R.string.mystar_leafpage_wallbox_preset_modifying_popup_message)

    val presetDeleteConfirmDialogContent get() = context.getString(R.string.mystar_leafpage_wallbox_home_remove_preset_comformation_message)

    val presetDeleteSuccessfullyMessage get() = context.getString(R.string.mystar_leafpage_wallbox_home_preset_deleted_successfully_message)

    /**
     * Every branch returns a resource id, so the nullable return type never yields null here; FREE
     * and FREE_PLUGGED share the free icon, and any state not listed also gets it.
     */
    fun getWallBoxIndicatorDrawable(status: ChinaWallBoxState): Int? = when(status) {
        ChinaWallBoxState.FREE,
        ChinaWallBoxState.FREE_PLUGGED -> {
            R.drawable.ic_wallbox_free
        }
        ChinaWallBoxState.CHARGING -> {
            R.drawable.ic_wallbox_charging
        }
        ChinaWallBoxState.UPGRADING -> {
            R.drawable.ic_wallbox_upgrade
        }
        ChinaWallBoxState.FAULT -> {
            R.drawable.ic_wallbox_error
        }
        else -> R.drawable.ic_wallbox_free
    }

    /**
     * Returns null when the drawable can't be loaded; otherwise it is wrapped with DrawableCompat
     * so setTint applies on all supported API levels, then tinted with the warning color.
     */
    val errorIconDrawable: Drawable? get() {
        val errorDrawable = (ContextCompat.getDrawable(context, R.drawable.ic_wallbox_status_error))?.let {
            DrawableCompat.wrap(it)
        } ?: return null
        DrawableCompat.setTint(
            errorDrawable,
            ContextCompat.getColor(context, R.color.svg_warning)
        )
        return errorDrawable
    }

    val defaultButtonInfoIcon: Drawable? get() =
        ContextCompat.getDrawable(context, R.drawable.ic_info_blue_24dp)

    val textNetworkError get() =
        context.getString(R.string.mystar_general_error_no_internet_message)

    /**
     * Keeps only the hour and minute of the parsed value and moves them onto today's date; with a
     * parsed hour of 8 and minute of 30, a call at 14:12:45.123 returns today at 08:30:00.123.
     */
    fun parseDateFromHourMinute(hourMinute: String?): Date {
        val date = parseStrHourMinuteToDate(hourMinute ?: System.currentTimeMillis().toString())
        // This calendar only supplies the hour and minute read from the parsed date.
        val cal1 = Calendar.getInstance()
        cal1.time = date
        // Starts from the current moment, so the year, month and day of the result are always
        // today's.
        val cal2 = Calendar.getInstance()
        cal2.time = Date(System.currentTimeMillis())
        // HOUR_OF_DAY is the 24-hour field, so afternoon hours are carried over unchanged instead
        // of being split into AM and PM.
        cal2.set(Calendar.HOUR_OF_DAY, cal1.get(Calendar.HOUR_OF_DAY))
        cal2.set(Calendar.MINUTE, cal1.get(Calendar.MINUTE))
        // Seconds are cleared, but the millisecond field is never set and keeps the current value.
        cal2.set(Calendar.SECOND, 0)
        return cal2.time
    }

    /**
     * Looked up through ChinaWallBoxHelper on every read, so a changed default id shows up on the
     * next access.
     */
    val defaultWallBoxIdFromSp get() = ChinaWallBoxHelper.getDefaultWallBoxId(context)

    /**
     * The running session's values: energy in kWh, power in kW (unknown while 0), start time and
     * duration.
     */
    fun mapChargingViewState(
        state: ChinaWallBoxChargingViewState,
        chargingDetail: ChargingDetail
    ): ChinaWallBoxChargingViewState = state.copy(
        totalCharged = chargingDetail.energy.keep() + " kWh",
        chargingPower = if (chargingDetail.power > 0.0) {
            // Only a strictly positive power is shown as the keep() text followed by " kW"; zero
            // and negative values both take the placeholder branch.
            chargingDetail.power.keep() + " kW"
        } else {
            // The copy changes only these five fields; every other field of the given state is
            // carried over unchanged.
            mapTextUnknown()
        },
        startTime = chargingDetail.startTime ?: mapTextUnknown(),
        chargingDuration = mapToDurationDisplayValue(chargingDetail.duration),
        totalCost = chargingDetail.cost ?: mapTextUnknown()
    )
}
