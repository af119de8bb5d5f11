/*
 * A distance tax's type and value, either of which may be absent.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing

data class BookingPriceDistanceTaxes(
    val type: String?,
    val value: Double?
)
