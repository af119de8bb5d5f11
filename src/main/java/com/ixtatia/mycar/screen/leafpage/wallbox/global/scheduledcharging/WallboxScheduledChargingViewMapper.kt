/*
 * Supplies the localized texts for the wallbox scheduled-charging screen: picker titles and
 * buttons, card texts, loading and failure texts, and formatted weekdays and times. Every value is
 * read from the held Context when the property is read or the method is called, so nothing is
 * cached and each read resolves the resource again. Weekday, time-of-day and separator texts come
 * from TimeUtils rather than plain string resources. The class keeps no state besides the Context,
 * so its members can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging

import android.content.Context
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * The Context is held for the mapper's whole lifetime, because every getter below resolves its
 * string through it on each access.
 */
class WallboxScheduledChargingViewMapper(private val context: Context) {
    val startTimePickerTitle: String get() =
            context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_picker_stating_time_title)
    val endTimePickerTitle: String get() =
            context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_picker_ending_time_title)
    val timePickerSelectButtonText: String get() =
            context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_picker_select_button_title)
    val timePickerCancelButtonText: String get() =
            context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_picker_cancel_button_title)
    val explanationText: String get() =
            context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_info_note_text)
    val toggleText: String get() =
            context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_set_schedule_cell_title)
    val todayText: String get() =
            context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)
    val tomorrowText: String get() =
            context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow)
    /**
     * Formatting goes to TimeUtils.WeekDay with the third argument always false; this method never
     * passes any other value.
     */
    fun getWeekdayText(weekday: Day): String =
            TimeUtils.WeekDay.format(context, weekday, false)
    /**
     * The arguments reach TimeUtils in a different order from this signature: the 24-hour flag
     * comes first and the minute count last.
     */
    fun getFormattedTimeText(minutesFromMidnight: Int, is24HourFormat: Boolean): String =
            TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, minutesFromMidnight)

    val loadingTitle: String get() =
            context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_status_line_saving_title)
    /**
     * Unlike the surrounding properties this is a function, and its subtitle comes from a general
     * status-line resource rather than a wallbox-specific one.
     */
    fun getLoadingSubtitle(): String =
            context.getString(R.string.mycar_leafpage_general_statusline_requestsent_subtitle)

    /**
     * Text shown on the card in place of an end time; the block-bodied getter still resolves the
     * string anew on each read.
     */
    val undefinedEndTimeTextForCard: String get() {
        return context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_card_end_time_full)
    }

    val noSchedulesTextForCard: String get() {
        return context.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_card_not_set_title)
    }

    /**
     * These three strings make up the saving-failed message: the title, the body text and the
     * close button label.
     */
    val savingFailedTitle: String get() =
            context.getString(R.string.mystar_leafpage_global_wallbox_schedule_charging_loadingcontent_failed_title)
    val savingFailedText: String get() =
            context.getString(R.string.mystar_leafpage_global_wallbox_schedule_charging_saving_failed_content)
    val savingFailedButton: String get() =
            context.getString(R.string.mystar_leafpage_global_wallbox_schedule_charging_loadingcontent_failed_close_button_title)

    /**
     * The separator is locale-dependent and resolved by TimeUtils from the context on every read.
     */
    val localizedCommaWithSpaceSeparator: String get() = TimeUtils.getLocalizedCommaWithSpaceSeparator(context)
}
