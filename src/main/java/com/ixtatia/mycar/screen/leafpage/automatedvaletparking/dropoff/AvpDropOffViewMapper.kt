/*
 * Maps what the drop-off screen displays to Android resources. Some methods return raw resource
 * IDs for the caller to resolve, while others resolve strings at once through the held Context.
 * Timestamp formatting is handed to TimeUtils.LatestUpdate.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class AvpDropOffViewMapper(private val context: Context) {

    /**
     * A null timestamp is passed on unchanged, so how it is shown is left to TimeUtils.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    fun dropOffStartButtonText(): Int = R.string.mystar_avp_start_drop_off_start_button_title

    fun getUnResolvableErrorIcon() = R.drawable.ic_warning_red_32

    fun getUnResolvableErrorTitle(): String = context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_title)

    fun getDropOffCriticalMsg(): String = context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_message_for_vehicle_dropoff)

    fun getResolvableErrorIcon() = R.drawable.ic_avp_alert_black

    fun getStatusLine() = R.string.mystar_avp_leaf_ready_for_dropOff_status_line_title

    fun getUnResolvableErrorDefaultMessage() = R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text

    /**
     * True gives the not-in-drop-off-area title; false gives the generic retry-possible title.
     */
    fun getResolvableErrorTitle(isNotOnDropZone: Boolean): String = if (isNotOnDropZone) {
        context.getString(R.string.mystar_leafpage_avp_vehicle_not_in_dropp_off_area_error_popup_title)
    } else {
        context.getString(R.string.mystar_leafpage_avp_infopopup_retry_possible_error_title)
    }

    fun getResolvableErrorDefaultMessage() = R.string.mystar_leafpage_avp_infopopup_technical_error_text

    fun mapToCommandErrorText(): String = context.getString(R.string.mystar_leafpage_avp_infopopup_no_user_acceptance_error_text)
}
