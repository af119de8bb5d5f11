/*
 * Names the three states a booking can be in.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

enum class BookingStatus {
    BOOKED, CANCELED, RESCHEDULED
}
