package com.ixtatia.mycar.aftersales.data.domain.model.reservation

/**
 * How the vehicle gets to and from the dealer, e.g. type DROP_OFF.
 */
data class ReservationFulfillment(
    val id: String,
    val type: String
)
