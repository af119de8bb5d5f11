/*
 * Holds a tax's type and value; either may be null.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.reservation

data class ReservationDistanceTaxes(
    val type: String?,
    val value: Double?
)
