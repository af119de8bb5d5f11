/*
 * Renders one lazy-list item with an appointment's booking summary. The constructor holds the
 * appointment and dealer, and invoking the item with a LazyItemScope passes the dealer plus the
 * appointment's services, timeslot, mobility option and customer message to
 * AppointmentBookingSummary at full width.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary.AppointmentBookingSummary
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant

/**
 * Part of a lazy column to show an [AppointmentBookingSummary]
 *
 * Dependencies: [AppointmentBookingSummary]
 * */
class AppointmentBookingSummaryItem(
    private val appointment: Appointment,
    private val dealer: Merchant,
) {
    /**
     * Being composable, this can only be called from composable content such as a lazy list item
     * block, which supplies the scope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The names differ slightly here: the appointment's timeslot feeds the timeslots
            // parameter.
            AppointmentBookingSummary(
                modifier = Modifier.fillMaxWidth(),
                dealer = dealer,
                services = appointment.services,
                timeslots = appointment.timeslot,
                mobilityOption = appointment.mobilityOption,
                customerMessage = appointment.customerMessage,
            )
        }
    }
}
