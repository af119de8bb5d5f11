/*
 * Holds one reservation: id, finOrVin and dealerId are required, while price, products, mobility
 * options, timeslot and fulfillment default to null and may be omitted.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.reservation

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected

data class Reservation(
    val id: String,
    val finOrVin: String,
    val dealerId: String,
    val price: ReservationPrice? = null,
    val products: List<ProductSelected>? = null,
    val mobilityOption: List<ReservationMobilityOption>? = null,
    val timeslot: ReservationTimeslot? = null,
    val fulfillment: ReservationFulfillment? = null
)
