package com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing

/**
 * The price models of services, mobility options and reservations, under the same constant names.
 */
enum class BookingPriceModel {
    FREE,
    PRICE_ON_DEMAND,
    FIXED,
    RATE,
    BASE_COST_RATE,
    STARTING_AT,
    STARTING_AT_RATE,
    STARTING_AT_BASE_COST_RATE,
    UNKNOWN
}
