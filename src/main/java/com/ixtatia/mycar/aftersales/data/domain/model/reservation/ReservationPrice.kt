/*
 * Holds a reservation price in one currency, where gross is always present and net and the rate
 * breakdown may be null.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.reservation

import com.ixtatia.ris.enterprise.shared.utils.Currency

data class ReservationPrice(
    val currency: Currency,
    val model: ReservationPriceModel,
    val gross: Double,
    val net: Double?,
    val rate: ReservationPriceRate?
)
