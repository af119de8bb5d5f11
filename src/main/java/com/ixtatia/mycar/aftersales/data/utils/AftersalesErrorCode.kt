package com.ixtatia.mycar.aftersales.data.utils

/**
 * The error codes that the booking backend sends in an error body, each with its own exception.
 */
internal enum class AftersalesErrorCode(val code: String) {
    MAINTENANCE("1001"),
    EXTERNAL_SYSTEM_RESPONSE("1002"),
    DUPLICATED_BOOKING("1003"),
    LEAD_OFFER_IS_ALREADY_BOOKED("1004"),
    LEAD_OFFER_IS_EXPIRED("1005"),
    BOOKING_ALREADY_CANCELED("1006"),
    TIMESLOT_IS_NOT_AVAILABLE("1007"),
    RESERVATION_NOT_FOUND("1008"),
    CUSTOMER_EMAIL_IS_BLANK("1009"),
    CANNOT_RESCHEDULE("1010"),
    DEALER_NOT_SUITABLE("1011");

    fun toIntCode(): Int = code.toInt()
}
