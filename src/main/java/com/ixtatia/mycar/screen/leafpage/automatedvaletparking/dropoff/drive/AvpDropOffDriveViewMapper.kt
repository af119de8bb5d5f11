/*
 * Supplies the text, string resource ids and icons used to build the drop-off drive status and
 * error states. Titles and the critical message are resolved to strings through the held Context.
 * Messages, the status line and icons are returned as resource ids for the views to resolve later.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class AvpDropOffDriveViewMapper(private val context: Context) {

    fun getStatusLine(): Int {
        return R.string.mystar_avp_leaf_drop_off_in_progress_status_line_title
    }

    /**
     * Delegates to TimeUtils.LatestUpdate with the held context; a null timestamp is passed
     * through as it is.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    /**
     * True selects the not-in-drop-off-area title; any other resolvable error gets the generic
     * retry title.
     */
    fun getResolvableErrorTitle(isNotOnDropZone: Boolean): String {
        return if (isNotOnDropZone) {
            context.getString(
                R.string.mystar_leafpage_avp_vehicle_not_in_dropp_off_area_error_popup_title
            )
        } else {
            context.getString(R.string.mystar_leafpage_avp_infopopup_retry_possible_error_title)
        }
    }

    /**
     * Returned as an id because DriveErrorDialog resolves errorMessage with getString itself.
     */
    fun getResolvableErrorDefaultMessage(): Int {
        return R.string.mystar_leafpage_avp_infopopup_technical_error_text
    }

    fun getResolvableErrorIcon(): Int {
        return R.drawable.ic_avp_alert_black
    }

    fun getUnResolvableErrorTitle(): String {
        return context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_title)
    }

    fun getUnResolvableErrorDefaultMessage(): Int {
        return R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text
    }

    /**
     * Resolved to text rather than an id, because DriveErrorDialog sets criticalMsg on its view
     * directly.
     */
    fun getDropOffCriticalMsg(): String {
        return context.getString(
            R.string.mystar_leafpage_avp_infopopup_critical_error_message_for_vehicle_dropoff
        )
    }

    fun getUnResolvableErrorIcon(): Int {
        return R.drawable.ic_warning_red_32
    }
}
