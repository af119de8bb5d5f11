package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Maps AVP pickup state to display values. Title and message getters return resolved strings via
 * the context; the default-message, icon and status getters return raw resource ids for the caller
 * to resolve.
 */
class AvpPickUpDriveViewMapper(private val context: Context) {
    /**
     * Format saved time in millis to a displayable "last updated" string.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?) = TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)

    /**
     * Get title string based on isNotOnDropZone flag.
     *
     * @param isNotOnDropZone to indicate whether the vehicle is not in the drop-off area
     * @return String title
     */
    fun getResolvableErrorTitle(isNotOnDropZone: Boolean): String {
        // True selects the drop-off-area title; any other resolvable error shares the generic
        // retry title.
        return if (isNotOnDropZone) {
            context.getString(R.string.mystar_leafpage_avp_vehicle_not_in_dropp_off_area_error_popup_title)
        } else {
            context.getString(R.string.mystar_leafpage_avp_infopopup_retry_possible_error_title)
        }
    }

    /**
     * Get String which has common Title that will be used in unresolvable error prompt
     *
     * @return String
     */
    fun getUnResolvableErrorTitle(): String {
        return context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_title)
    }

    /**
     * Get String which has the critical error message for vehicle parking
     *
     * @return String
     */
    fun getPickupCriticalMsg(): String {
        return context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_message_for_vehicle_parking)
    }

    /**
     * Get default message string resource id for resolvable errors
     *
     * @return Int string resource id
     */
    fun getResolvableErrorDefaultMessage(): Int {
        // Returns an id, not text, unlike the title getters above.
        return R.string.mystar_leafpage_avp_infopopup_technical_error_text
    }

    /**
     * Get drawable resource id for resolvable errors
     *
     * @return Int drawable resource id
     */
    fun getResolvableErrorIcon(): Int {
        return R.drawable.ic_avp_alert_black
    }

    /**
     * Get string resource id of the pickup status line
     *
     * @return Int string resource id
     */
    fun getStatusLine(): Int {
        return R.string.mystar_avp_pickup_car_button_title
    }

    /**
     * Counterpart of getResolvableErrorDefaultMessage for errors that cannot be retried; also an
     * id.
     */
    fun getUnResolvableErrorDefaultMessage(): Int {
        return R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text
    }

    /**
     * Red warning icon for unresolvable errors, in place of the alert icon used for resolvable
     * ones.
     */
    fun getUnResolvableErrorIcon(): Int {
        return R.drawable.ic_warning_red_32
    }

}
