/*
 * Turns software update states into display values for the update screen: localized strings,
 * colors, formatted dates and durations, a popup icon and a styled error message. Every method
 * reads from the injected Context on each call and keeps no state of its own, so the methods can
 * be called in any order. Only getLastUpdatedTime uses the injected LastUpdateTimeFormatter. The
 * duration and error-message methods are the only ones that choose between cases or combine
 * several resources.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithBold
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import com.ixtatia.ris.enterprise.shared.utils.time.MyStarDurationFormatter

class RemoteSoftwareUpdateViewMapper(private val context: Context,
                private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * Each lookup reads the string from the Context's resources at call time, so a configuration
     * or locale change shows up on the next call.
     */
    fun mapToStatusUpdatesAvailable() = context.getString(R.string.mystar_leafpage_vehicle_software_update_statusline_updates_available)
    fun mapToStatusNoUpdates() = context.getString(R.string.mystar_leafpage_vehicle_software_update_statusline_no_updates_available)
    fun mapToInstalledText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_status_installed)
    fun mapToNotInstalledText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_status_not_installed)
    fun mapToNotInstalledHintTitle() = context.getString(R.string.mystar_generic_popup_info_title)
    fun mapToNotInstalledHintText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_alert_not_installed_text)
    fun mapToObsoleteText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_status_obsolete)
    fun mapToObsoleteHintText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_alert_obsolete_text)
    fun mapToPendingHintText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_pending_tutorial_text)
    fun mapToTutorialTitle() = context.getString(R.string.mystar_leafpage_vehicle_software_update_open_tutorial_button)
    fun mapToTutorialText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_text)
    fun mapToSoftwareUpdateMenuPath() = context.getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_menu_path)
    fun mapToDownloadWhileDrivingText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_will_download_driving)
    fun mapToDialogCloseButtonText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_close_tutorial_button)
    /**
     * The timestamp, null included, goes straight to the formatter, so what a missing timestamp
     * displays is decided there.
     */
    fun getLastUpdatedTime(timestamp: Long?): String = lastUpdateTimeFormatter.formatToDateAndTime(timestamp)
    /**
     * These return resolved color ints, not resource ids, so they can be passed directly to
     * setters that take a color.
     */
    fun getGreenColor() = context.getColor(R.color.green)
    fun getGrayColor() = context.getColor(R.color.black_99)
    /**
     * A null timestamp returns an empty string without calling TimeUtils, so callers never receive
     * null.
     */
    fun getDate(timestamp: Long?) = timestamp?.let { TimeUtils.Format.date(it, true) } ?: ""

    /**
     * The icon is wrapped with a top inset of common_dimension_40dp in pixels and no inset on the
     * other sides.
     */
    fun getSoftwareUpdatePopupIconWithTopMargin(): InsetDrawable {
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_software_update_popup)
        val drawable = InsetDrawable(icon, 0, context.resources.getDimensionPixelSize(R.dimen.common_dimension_40dp), 0, 0)
        // Bounds are set to the intrinsic size, which includes the inset; a drawable with unset
        // bounds draws nothing where it is placed by bounds.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * These are the status-line texts for the phase when an update has been requested and the
     * phase when it is being installed.
     */
    fun mapToUpdateStarting() = context.getString(R.string.mystar_leafpage_vehicle_software_update_statusline_starting)
    fun mapToInstallingUpdate() = context.getString(R.string.mystar_leafpage_vehicle_software_update_statusline_updating)

    /**
     * Only a positive duration is formatted into the description. For example, 45 passes the check
     * and is formatted, while null, 0 or -5 all get the warning text.
     */
    fun getUpdateInProgressDurationDescription(durationInMinutes: Int?) =
        if (durationInMinutes != null && durationInMinutes > 0) {
            // A new formatter is created on every call, so no formatter state carries over between
            // calls.
            val formatter: DurationFormatter = MyStarDurationFormatter()
            // The boolean flags are positional, so changing their order changes the formatted
            // text.
            val durationString = formatter.narrowedTimeString(context.resources, durationInMinutes, true, false, false, false, true)
            context.getString(R.string.mystar_leafpage_vehicle_software_update_duration_description, durationString)
        } else {
            context.getString(R.string.mystar_leafpage_vehicle_software_update_duration_warning_description)
        }

    fun getSecondatyTextForUpdateStarted() = context.getString(R.string.mycar_leafpage_general_statusline_requestsent_subtitle)
    fun getDefaultUpdateDurationPopupDescription() = context.getString(R.string.mystar_leafpage_vehicle_software_update_popup_without_duration_confirmation_description)

    fun mapUpdateErrorTitle() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_error_title)
    fun mapUpdateErrorButton() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_error_button_text)
    /**
     * The result is the builder itself rather than a String, so any styling added by
     * appendStringWithBold is kept.
     */
    fun mapUpdateErrorMessage(): CharSequence {
        val message = SpannableStringBuilder()
        // top part of message
        message.append(context.getString(R.string.mystar_leafpage_vehicle_software_update_update_error_message))
        // line breaks
        message.appendLine()
        // The two appendLine calls leave one blank line between the top and bottom parts.
        message.appendLine()
        // bottom part of message
        val bottomMessage = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_error_message_bottom)
        message.appendStringWithBold(bottomMessage, 0)
        return message
    }

    /**
     * Failure and panic each have a title, message and button text, like the error set, but their
     * messages are plain strings with no styling.
     */
    fun mapUpdateFailureTitle() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_failure_title)
    fun mapUpdateFailureMessage() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_failure_message)
    fun mapUpdateFailureButton() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_failure_button_text)

    fun mapUpdatePanicTitle() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_panic_title)
    fun mapUpdatePanicMessage() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_panic_message)
    fun mapUpdatePanicButton() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_panic_button_text)

    /**
     * These status-line titles correspond to the error, failure and panic popups.
     */
    fun mapToStatusLineErrorUpdate() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_error_statusline_title)
    fun mapToStatusLineFailedUpdate() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_failed_statusline_title)
    fun mapToStatusLinePanicUpdate() = context.getString(R.string.mystar_leafpage_vehicle_software_update_update_panic_statusline_title)
}
