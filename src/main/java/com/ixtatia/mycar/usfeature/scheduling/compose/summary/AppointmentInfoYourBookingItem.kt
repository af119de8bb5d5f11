/*
 * Shows a booking summary card in a lazy column, built from the chosen services, transport and
 * timeslot.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo

import java.time.OffsetDateTime

@Composable
private fun AppointmentInfo(
    selectedServices: List<AvailableServiceInfo>,
    selectedTransport: AvailableTransportationInfo?,
    selectedTimeslot: OffsetDateTime?,
) {
    LazyColumn {
        // The card needs a date and time, so with no timeslot the column stays empty, while a null
        // transport is passed through to the card unchanged.
        if (selectedTimeslot != null) {
            item {
                YourBookingCard(
                    selectedServices = selectedServices,
                    transportationInfo = selectedTransport,
                    dateTime = selectedTimeslot,
                    vehicleName = "Jordan Example",
                )
            }
        }
    }
}
