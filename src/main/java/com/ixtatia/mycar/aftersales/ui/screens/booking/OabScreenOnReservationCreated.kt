package com.ixtatia.mycar.aftersales.ui.screens.booking

/**
 * Forwards the reservation identifier string unchanged to OabViewModel.onReservationCreated.
 */
private class OabScreenOnReservationCreated constructor(
    private val viewModel: OabViewModel,
) : (String) -> Unit {
    override fun invoke(reservationId: String) {
        viewModel.onReservationCreated(reservationId)
    }
}
