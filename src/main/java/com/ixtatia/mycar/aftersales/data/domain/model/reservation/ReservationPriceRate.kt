/*
 * Holds a price rate per unit, where gross and unit are required and quantity, net and taxes are
 * nullable.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.reservation

data class ReservationPriceRate(
    val gross: Double,
    val unit: ReservationPriceRateUnit,
    val quantity: Int?,
    val net: Double?,
    val taxes: List<ReservationDistanceTaxes>?
)
