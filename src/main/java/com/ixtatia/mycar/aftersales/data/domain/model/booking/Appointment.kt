/*
 * Parcelable booking appointment holding its id, services and management data, plus optional
 * reservation, mobility option, timeslot, message and dealer.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Appointment(
    val id: String,
    val reservationId: String?,
    val services: List<BookingService>,
    val mobilityOption: BookingMobilityOption?,
    val timeslot: TimeslotItem?,
    val customerMessage: String?,
    val dealer: BookingDealer?,
    val management: Management
) : Parcelable
