/*
 * Holds display data for one booked appointment: text fields, a list of button actions, and an
 * optional next callback and booking item, both null by default.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem

data class BookedAppointmentViewState(
        val id: String,
        val dateOfAppointment: String,
        val appointmentReason: String,
        val buttonActions: List<Action>,
        val onNext: (() -> Unit)? = null,
        val appointmentBooking: BookingItem? = null
) {
    /**
     * Each action pairs a label with the click handler it passes to the shared onClick.
     */
    sealed class Action(
            val onClick: () -> Unit
    ) {
        class Primary(val text: String, onClick: () -> Unit) : Action(onClick)
        class Secondary(val text: String, onClick: () -> Unit) : Action(onClick)
    }
}
