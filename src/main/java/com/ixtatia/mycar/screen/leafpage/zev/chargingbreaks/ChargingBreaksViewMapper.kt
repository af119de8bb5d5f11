/*
 * Turns charging-break state into display strings for the leaf page. Picker, status-line, error
 * and "not set" texts come straight from string resources through the injected Context.
 * Last-update and next-break texts are delegated to LastUpdateTimeFormatter and DurationUtils. The
 * class keeps no state of its own, so its methods can be called in any order and repeatedly.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.utils.DurationUtils
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class ChargingBreaksViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val durationUtils: DurationUtils
) {
    fun mapToDurationPickerTitle(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_title)
    }

    /**
     * Alternative to mapToDurationPickerTitle; the caller decides which title the picker shows.
     */
    fun mapToDurationPickerEditTitle(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_edit_title)
    }

    fun mapToDurationPickerStartTimeLabel(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_starttime_label)
    }

    fun mapToDurationPickerEndTimeLabel(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_endtime_label)
    }

    fun mapToDurationPickerNegativeButton(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_cancel_button)
    }

    fun mapToDurationPickerPositiveButton(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_save_button)
    }

    /**
     * Label for the picker's extra delete action, alongside the cancel and save labels above.
     */
    fun mapToDurationPickerDeleteButton(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_deletechargingbreak_button)
    }

    /**
     * Each status-line method returns a fixed resource string; the caller chooses which one fits
     * the current state.
     */
    fun mapToDeactivatedStatusLine(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_statusline_deactivated_title)
    }

    fun mapToEmptyStatusLine(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_statusline_no_information_title)
    }

    fun mapToStatusLine(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_statusline_activated_title)
    }

    /**
     * A null timestamp is passed through unchanged, so formatToDateAndTime alone decides what
     * appears when no update time is known.
     */
    fun mapLastUpdate(timestamp: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(timestamp)
    }

    /**
     * Generic command error text drawn from a leaf-page resource rather than a charging-break one.
     */
    fun mapToGenericCommandError(): String {
        return context.getString(R.string.mystar_leafpage_generic_command_error_text)
    }

    /**
     * The break's own 12/24-hour setting and the today/tomorrow label are used. The actual wording
     * comes from DurationUtils using this context's resources.
     */
    fun mapToNextChargingBreak(duration: Duration): String {
        return durationUtils.format(
            context,
            is24HourFormat = duration.is24HourFormat,
            withTodayTomorrowLabel = true,
            duration = duration
        )
    }

    /**
     * Fixed text for the case where there is no Duration to pass to mapToNextChargingBreak.
     */
    fun mapToNextChargingBreakNotSet(): String {
        return context.getString(R.string.mystar_leafpage_chargingbreaks_nextchargingbreakcard_notset_label)
    }

}
