/*
 * Shows a card for the first upcoming service appointment. The stateful overload reads the view
 * model's state, asks it to fetch appointments once and reports the appointment count to the
 * caller. When the list has entries, it passes the first one to the stateless overload. That
 * overload draws a calendar icon, a title, the formatted date and time, and a summary of the
 * services.
 */
package com.ixtatia.mycar.usfeature.history.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.history.UpcomingAppointmentViewModel
import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.koin.androidx.compose.koinViewModel

@Composable
fun UpcomingAppointmentBanner(
    viewModel: UpcomingAppointmentViewModel = koinViewModel(),
    onAppointmentsCountUpdated: (Int) -> Unit
) {

    // Collecting the state flow makes this composable recompose each time the view model emits a
    // new state.
    val uiState by viewModel.uiState.collectAsState()

    // The Unit key runs the fetch once each time the banner enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchAppointments()
    }

    // Keyed on the count, so the callback fires on first composition and whenever the size
    // changes, e.g. 0 before the fetch and then 2 after it, but not when entries change at the
    // same size.
    LaunchedEffect(uiState.appointments.count()) {
        onAppointmentsCountUpdated(uiState.appointments.count())
    }

    // With an empty list nothing is drawn, though the count of 0 is still reported above.
    if (uiState.appointments.isNotEmpty()) {
        val upcomingAppointment = uiState.appointments.first()
        UpcomingAppointmentBanner(
            upcomingAppointment,
            uiState.is24HourFormat,
            onAppointmentClicked = { viewModel.onBannerClicked() }
        )
    }
}

@Composable
fun UpcomingAppointmentBanner(
    appointment: UpcomingServiceAppointment,
    is24HourFormat: Boolean,
    onAppointmentClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .shadow(
                elevation = AppTheme.dimensions.paddingTiny,
                shape = AppTheme.shapes.roundedCornerMediumRadius
            )
            .background(AppTheme.colors.surface2)
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault)
            .clickable(enabled = appointment.merchant != null) {
                onAppointmentClicked()
            },
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_appointment_calendar),
            contentDescription = null,
            tint = AppTheme.colors.contrast,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingTiny),
            horizontalAlignment = Alignment.Start,
        ) {
            val titleText = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_serviceAppt)
            Overline(
                titleText,
                color = AppTheme.colors.textSecondary
            )

            val appointmentDateAndTime = formatDateTime(
                dateTime = appointment.dateTime.toLocalDateTime(),
                is24HourFormat = is24HourFormat
            )
            // Shows the date and time in the 12- or 24-hour style that the state selects.
            Subtitle1(
                text = appointmentDateAndTime,
                color = AppTheme.colors.textPrimary
            )

            val serviceName = formatServices(appointment.upcomingServices.map { service ->
                service.name
            })
            Body1(
                text = serviceName,
                color = AppTheme.colors.textSecondary
            )
        }
    }

}

private fun formatDateTime(dateTime: LocalDateTime, is24HourFormat: Boolean): String {
    val formatter = if (is24HourFormat) {
        // H gives an unpadded 0–23 hour, so 14:05 renders as "14:05", while h with a renders it as
        // "2:05 PM". Month names follow the default locale, and dd zero-pads the day.
        DateTimeFormatter.ofPattern("MMMM dd 'at' H:mm")
    } else {
        DateTimeFormatter.ofPattern("MMMM dd 'at' h:mm a")
    }
    // A new formatter is built on every call, which happens on each recomposition of the banner.
    return dateTime.format(formatter)
}

/** Shows the first service name; with several services it is wrapped in the "multiple services" text. */
@Composable
private fun formatServices(services: List<String>): String {
    return when (services.size) {
        // No services yields an empty string, so the Body1 line still appears but has no text.
        0 -> ""
        1 -> services[0]
        else -> stringResource(
            id = R.string.mystar_leafpage_vehicleservice_us_upcoming_banner_multiple_services,
            services[0]
        )
    }
}


@MyStarPreview
@Composable
private fun UpcomingAppointmentBannerPreview() {
    AppTheme {
        // Passes no view model, so the preview obtains one through koinViewModel and shows
        // whatever state that instance produces.
        UpcomingAppointmentBanner(
            onAppointmentsCountUpdated = {}
        )
    }
}
