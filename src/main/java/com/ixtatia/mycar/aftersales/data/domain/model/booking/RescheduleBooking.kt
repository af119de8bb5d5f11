/*
 * Holds a booking id together with an optional timeslot and its management details.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

data class RescheduleBooking(
    val id: String,
    val timeslot: TimeslotItem?,
    val management: Management
)
