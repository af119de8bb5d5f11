package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Every text and icon comes from the held context, so strings follow that context's resources and
 * locale.
 */
class AutomatedValetParkingViewMapper(var context: Context) {

    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        // A null timestamp goes to TimeUtils unchanged; the text shown for it is decided there.
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    /**
     * Resolves the raw ids that the id-returning getters below hand back.
     */
    fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)

    /**
     * mapNoBookingStatusTitle - method to get the no_booking status title which is displayed
     * when no booking is available
     */
    fun mapNoBookingStatusTitle(): String =
        context.getString(R.string.mystar_avp_reservation_no_booking_available_title)

    /**
     * mapLoadingBookingStatusTitle - method to get the loading_booking status text which is
     * displayed when no informations are available yet
     */
    fun mapLoadingBookingStatusTitle(): String =
        context.getString(R.string.mystar_avp_reservation_loading_view_title)

    /**
     * mapLoadingBookingStatusSubTitle - method to get the loading_booking sub-status text which is
     * displayed when no informations are available yet
     */

    fun mapLoadingBookingStatusSubTitle(): String =
        context.getString(R.string.mystar_avp_reservation_loading_status_line_sub_title)

    /**
     * mapDropOffStatusTitle - method to get the drop off status title which is displayed
     * when the booking is ready for drop off
     */
    fun mapDropOffStatusTitle(): String =
        context.getString(R.string.mystar_avp_leaf_ready_for_dropOff_status_line_title)

    fun mapFutureReservationStatusTitle(): String =
        context.getString(R.string.mystar_avp_leaf_future_reservation_status_line_title)

    /**
     * mapPickupCarStatusTitle - method to get the pickup car status title which is displayed
     * when the booking in ready for pickup
     */
    fun mapPickupCarStatusTitle(): String =
        context.getString(R.string.mystar_avp_leaf_pick_up_state_status_line_title)

    fun mapPickupFailedStatusTitle(): String =
        context.getString(R.string.mystar_avp_leaf_page_pickup_failed_status_line_title)

    /**
     * mapCurrentBookingsTitle - method to get the current booking section title
     */
    fun mapCurrentBookingsTitle(): String =
        context.getString(R.string.mystar_avp_leaf_current_booking_section_title)

    fun mapPastBookingsTitle(): String =
        context.getString(R.string.mystar_avp_leaf_past_booking_section_title)

    fun mapUpcomingBookingsTitle(): String =
        context.getString(R.string.mystar_avp_leaf_upcoming_booking_section_title)

    fun mapNoUpcomingTransactionInfo(): String =
        context.getString(R.string.mystar_avp_no_upcoming_reservation_text)

    fun mapNoPastTransactionInfo(): String =
        context.getString(R.string.mystar_avp_no_past_reservation_text)

    fun mapNoCurrentTransactionInfo(): String =
        context.getString(R.string.mystar_avp_no_current_reservation_text)

    /**
     * mapGoToMapButtonText - method to get the goto map button text
     */
    fun mapGoToMapButtonText(): String =
        context.getString(R.string.mystar_avp_go_to_map_button_title)

    /**
     * mapPickupCarButtonText - method to get the pickup car button text
     */
    fun mapPickupCarButtonText(): String =
        context.getString(R.string.mystar_avp_pickup_car_button_title)

    /**
     * mapDropOffButtonText - method to get the prepare for drop off button text
     */
    fun mapDropOffButtonText(): String =
        context.getString(R.string.mystar_avp_prepare_for_drop_off_button_title)

    /**
     * mapPickUpConfirmButtonText - method to get the confirm button text of the pickup
     * confirmation popup
     */
    fun mapPickUpConfirmButtonText(): String =
        context.getString(R.string.mystar_avp_pickup_vehicle_confirmation_popup_confirm_button)

    /**
     * mapCancelButtonText - method to get the cancel button text of the pickup confirmation popup
     */
    fun mapCancelButtonText(): String =
        context.getString(R.string.mystar_avp_pickup_vehicle_confirmation_popup_cancel_button)

    /**
     * mapPickUpConfirmationTitle - method to get the pickup confirmation popup title
     */
    fun mapPickUpConfirmationTitle(): String =
        context.getString(R.string.mystar_avp_pickup_vehicle_confirmation_popup_title)

    /**
     * mapPickUpConfirmationMessage - method to get the pickup confirmation popup message
     */
    fun mapPickUpConfirmationMessage(): String =
        context.getString(R.string.mystar_avp_pickup_vehicle_confirmation_popup_message)

    /**
     * Being outside the drop-off area gets its own title; every other retryable error shares the
     * generic retry title.
     */
    fun getResolvableErrorTitle(isNotOnDropZone: Boolean): String =
        if (isNotOnDropZone) {
            context.getString(R.string.mystar_leafpage_avp_vehicle_not_in_dropp_off_area_error_popup_title)
        } else {
            context.getString(R.string.mystar_leafpage_avp_infopopup_retry_possible_error_title)
        }

    fun getUnResolvableErrorTitle(): String =
        context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_title)

    fun getPreConditionErrorTitle(): String =
        context.getString(R.string.mystar_leafpage_avp_infopopup_precondition_error_title)

    fun getNetworkErrorTitle(): String =
        context.getString(R.string.mystar_leafpage_avp_network_error_popup_title)
    /**
     * This returns resolved text, unlike the message getters below; it fits the String criticalMsg
     * field of AvpErrorViewState.
     */
    fun getPickupCriticalMsg(): String =
        context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_message_for_vehicle_parking)

    /**
     * This returns a resource id rather than text, so callers must resolve it, for example through
     * getString.
     */
    @StringRes
    fun getNetworkErrorMessage(): Int {
        return R.string.mystar_leafpage_avp_network_error_popup_message
    }

    /**
     * The message getters return string ids that fit AvpErrorViewState.errorText. The icon getters
     * return drawable ids that fit errorAlertIcon.
     */
    fun getResolvableErrorDefaultMessage(): Int {
        return R.string.mystar_leafpage_avp_infopopup_technical_error_text
    }

    fun getResolvableErrorIcon(): Int {
        return R.drawable.ic_avp_alert_black
    }

    fun getUnResolvableErrorDefaultMessage(): Int {
        return R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text
    }

    /**
     * Unresolvable errors use a different icon from resolvable ones, so the two kinds look
     * distinct.
     */
    fun getUnResolvableErrorIcon(): Int {
        return R.drawable.ic_warning_red_32
    }
}
