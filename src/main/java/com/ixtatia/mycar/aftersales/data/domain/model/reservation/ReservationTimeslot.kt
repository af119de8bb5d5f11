/*
 * Holds a timeslot's date, as a LocalDate without time of day, and its duration.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.reservation

import java.time.LocalDate

data class ReservationTimeslot(
    val date: LocalDate,
    val duration: Int
)
