package com.ixtatia.mycar.aftersales.ui.items.booking

/**
 * The booked appointments shown in the overview, in date order.
 */
data class BookedAppointmentOverviewViewState(
    val bookedAppointments: List<BookedAppointmentViewState>
)
