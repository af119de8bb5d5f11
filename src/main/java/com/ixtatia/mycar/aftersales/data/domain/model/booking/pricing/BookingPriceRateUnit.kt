package com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing

/**
 * The units of price rates of services, mobility options and reservations, under the same constant
 * names.
 */
enum class BookingPriceRateUnit {
    DAY,
    KM,
    MI,
    HOUR,
    MONTH,
    UNKNOWN
}
