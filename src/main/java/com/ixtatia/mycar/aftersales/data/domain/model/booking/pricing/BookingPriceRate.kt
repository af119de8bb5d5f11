/*
 * Price rate data: gross and unit are required, while quantity, net and taxes may be absent.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing

data class BookingPriceRate(
    val gross: Double,
    val unit: BookingPriceRateUnit,
    val quantity: Int?,
    val net: Double?,
    val taxes: List<BookingPriceDistanceTaxes>?
)
