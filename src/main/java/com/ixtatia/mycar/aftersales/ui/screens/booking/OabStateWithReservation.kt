package com.ixtatia.mycar.aftersales.ui.screens.booking

/**
 * Lets code read the dealer and the reservation id from any state that has a reservation.
 */
internal sealed interface OabStateWithReservation : OabStateWithDealer {
    val reservationId: String
}
