/*
 * Maps a BookingItem to an Appointment by copying its fields.
 */
@file:JvmName("AppointmentKt")

package com.ixtatia.mycar.aftersales.data.domain.model.booking

/**
 * Only the first mobility option is kept, and it is null when the list is null or empty.
 */
fun BookingItem.toAppointment() = Appointment(
    id = id,
    reservationId = reservationId,
    services = services,
    mobilityOption = mobilityOptions?.firstOrNull(),
    timeslot = timeslot,
    customerMessage = customerMessage,
    dealer = dealer,
    management = management
)
