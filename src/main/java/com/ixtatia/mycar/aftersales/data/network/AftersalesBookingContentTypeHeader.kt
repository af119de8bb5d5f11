package com.ixtatia.mycar.aftersales.data.network

/**
 * The content types of the booking API's request bodies; a reservation patch is a JSON patch.
 */
enum class AftersalesBookingContentTypeHeader(val contentTypeHeader: String) {
    BOOKINGS_VERSION_1("application/vnd.dsdbook.bookings.v1+json"),
    RESERVATION("application/vnd.dsdbook.reservations.v1+json"),
    RESERVATION_PATCH("application/json-patch+json")
}
