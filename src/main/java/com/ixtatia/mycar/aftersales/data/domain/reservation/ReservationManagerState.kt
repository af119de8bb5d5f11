/*
 * Reservation states: Empty at start or after clearing, Error with a cause, Invalid for a
 * mismatched or not-found reservation, and Success holding it.
 */
package com.ixtatia.mycar.aftersales.data.domain.reservation

import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation

sealed class ReservationManagerState {
    data object Empty : ReservationManagerState()
    data class Error(val exception: Throwable) : ReservationManagerState()
    data object Invalid : ReservationManagerState()
    data class Success(val reservation: Reservation) : ReservationManagerState()
}
