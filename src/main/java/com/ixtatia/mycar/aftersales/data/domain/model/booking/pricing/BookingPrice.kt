/*
 * Common price shape built from service, mobility and reservation prices for formatting.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing

import com.ixtatia.ris.enterprise.shared.utils.Currency

data class BookingPrice(
    val currency: Currency?,
    val model: BookingPriceModel,
    val gross: Double,
    val net: Double?,
    val rate: BookingPriceRate?
)
