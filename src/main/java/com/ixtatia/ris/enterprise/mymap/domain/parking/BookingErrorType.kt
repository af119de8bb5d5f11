/*
 * Pairs each booking and parking error case with two Android string resource ids, a dialog title
 * and a message, so a failure can be shown as a titled popup. The enum holds no logic: callers
 * pick a constant and resolve both ids through Android resources. Several constants share a title,
 * and two pairs of constants share both ids, so those cases look identical to the user.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Both properties are R.string ids, not text, so they must be resolved with a Context or Resources
 * before display. An id missing from the shared R class fails compilation, and neither property
 * has a default, so every new constant must supply both.
 */
enum class BookingErrorType(
    val title: Int,
    val message: Int
) {
    ERROR_NO_PAYMENT_INFORMATION(
        R.string.mystar_parking_missing_payment_method_title,
        R.string.mystar_parking_missing_payment_method_message
    ),
    ERROR_INVALID_LICENSE_PLATE(
        R.string.mystar_parking_payment_license_plate_invalid_length_error_title,
        R.string.mystar_parking_payment_license_plate_invalid_length_error_message
    ),
    ERROR_NO_CONSENT_NOT_ACCEPTED(
        R.string.mystar_parking_missing_consent_title,
        R.string.mystar_parking_missing_consent_message
    ),
    ERROR_PARKING_TRANSACTION_NOT_FOUND(
        R.string.mystar_parking_payment_error_dialog_title,
        R.string.mystar_parking_no_active_parking_found_message
    ),
    /**
     * Shares the payment error dialog title with the not-found case above; only the message id
     * differs.
     */
    ERROR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS(
        R.string.mystar_parking_payment_error_dialog_title,
        R.string.mystar_parking_payment_only_one_transaction
    ),
    /**
     * Uses exactly the same title and message ids as ERROR_INVALID_LICENSE_PLATE, so the two cases
     * cannot be told apart on screen.
     */
    ERROR_BOOKING_INVALID_LICENSE_PLATE(
        R.string.mystar_parking_payment_license_plate_invalid_length_error_title,
        R.string.mystar_parking_payment_license_plate_invalid_length_error_message
    ),
    ERROR_BOOKING_SPACE_UNAVAILABLE(
        R.string.mystar_parking_space_not_available_title,
        R.string.mystar_parking_space_not_available_message
    ),
    /**
     * This constant and the next three share one booking error title, so only the message id tells
     * the user which check failed.
     */
    ERROR_BOOKING_OVERLAPPING(
        R.string.mystar_map_search_categories_parking_booking_error_title,
        R.string.mystar_parking_booking_overlapping_message
    ),
    ERROR_ARRIVAL_TIME_IS_INVALID(
        R.string.mystar_map_search_categories_parking_booking_error_title,
        R.string.mystar_map_search_categories_parking_booking_arrival_time_error
    ),
    ERROR_DEPARTURE_TIME_IS_INVALID(
        R.string.mystar_map_search_categories_parking_booking_error_title,
        R.string.mystar_map_search_categories_parking_booking_departure_time_error
    ),
    ERROR_BOOKING_PRICE_CHANGED(
        R.string.mystar_map_search_categories_parking_booking_error_title,
        R.string.mystar_parking_booking_price_changed_message
    ),
    ERROR_BILLING_ADDRESS_INCOMPLETE(
        R.string.mystar_map_search_categories_parking_booking_incomplete_address_error_title,
        R.string.mystar_map_search_categories_parking_booking_incomplete_address_error_message
    ),
    /**
     * Shares the missing consent title with ERROR_NO_CONSENT_NOT_ACCEPTED but uses a different
     * message id.
     */
    ERROR_PAYMENT_CONSENT_MISSING(
        R.string.mystar_parking_missing_consent_title,
        R.string.mystar_parking_payment_consent_missing_message
    ),
    ERROR_PHONE_NUMBER_MISSING(
        R.string.mystar_general_error_title,
        R.string.mystar_parking_reservation_without_phone_number_error_popup_message
    ),
    /**
     * Has the same title and message ids as UNKNOWN, so a vendor failure is shown exactly like the
     * generic fallback.
     */
    ERROR_BOOKING_VENDOR(
        R.string.mystar_parking_payment_error_dialog_title,
        R.string.mystar_parking_payment_generic_error
    ),
    OFR_ERR_NON_AVP_VEHICLE(
        R.string.mystar_leafpage_avp_booking_flow_screen_avp_inactive_title,
        R.string.mystar_leafpage_avp_booking_flow_screen_avp_inactive_description
    ),
    OFR_ERR_BOOKING_AVP_GMS_OFFLINE(
        R.string.mystar_parking_avp_gms_offline_error_popup_title,
        R.string.mystar_parking_avp_gms_offline_error_popup_message
    ),
    OFR_ERR_BOOKING_AVP_GMS_NOT_OPERATIONAL(
        R.string.mystar_parking_avp_gms_not_operational_error_popup_title,
        R.string.mystar_parking_avp_gms_not_operational_error_popup_message
    ),
    FAILED_PAYMENT_TRANSACTION_FOUND_ERROR(
        R.string.mystar_parking_transaction_payment_retry_popup_title,
        R.string.mystar_parking_transaction_payment_retry_popup_message
    ),
    PENDING_RETRY_PAYMENT_TRANSACTION_FOUND_ERROR(
        R.string.mystar_parking_transaction_payment_retry_popup_title,
        R.string.mystar_parking_access_and_pay_transaction_retry_error_popup_message
    ),
    UNKNOWN(
        R.string.mystar_parking_payment_error_dialog_title,
        R.string.mystar_parking_payment_generic_error
    ),
}
