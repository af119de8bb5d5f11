/*
 * Models the reservation screen's three possible states: still loading, failed with a message, or
 * holding a successful reservation.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.reservation

import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation

sealed class ReservationState {
    data object Loading : ReservationState()
    data class Error(val errorMessage: String) : ReservationState()
    data class Success(val reservation: Reservation) : ReservationState()
}
