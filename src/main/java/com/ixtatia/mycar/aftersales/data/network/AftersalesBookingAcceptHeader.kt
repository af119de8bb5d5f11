/*
 * Each entry holds a vendor media type shaped application/vnd.dsdbook.<resource>.v<n>+json; only
 * the resource and version differ.
 */
package com.ixtatia.mycar.aftersales.data.network

/**
 * The accept headers of the booking API, one per resource and version.
 */
enum class AftersalesBookingAcceptHeader(val acceptHeader: String) {
    TIMESLOTS("application/vnd.dsdbook.timeslots.v1+json"),
    /**
     * Bookings is the only resource with two entries, which differ just in the version suffix.
     */
    BOOKINGS_VERSION_1("application/vnd.dsdbook.bookings.v1+json"),
    BOOKINGS_VERSION_2("application/vnd.dsdbook.bookings.v2+json"),
    CONFIGURATIONS("application/vnd.dsdbook.configurations.v1+json"),
    RESERVATION("application/vnd.dsdbook.reservations.v1+json"),
    SERVICES("application/vnd.dsdbook.services.v1+json"),
    MOBILITY_OPTIONS("application/vnd.dsdbook.mobilities.v1+json"),
    PRODUCT_PRICES("application/vnd.dsdbook.products.prices.v1+json")
}
