/*
 * Builds the read-only booking summary card from the selections passed in: chosen services,
 * transport and timeslot, plus an optional advisor name. Rows run top to bottom as services,
 * transportation, then advisor and time, with a divider between each pair, and the last row's
 * label and text depend on whether an advisor is given. formatTimeslot turns the OffsetDateTime
 * into display text, and both calls here ask for the 12-hour form.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

@Composable
fun YourBookingCard(
    selectedServices: List<AvailableServiceInfo>,
    selectedTransport: AvailableTransportationInfo,
    selectedTimeslot: OffsetDateTime,
    serviceAdvisor: String? = null
) {
    ServiceSchedulingCard(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_yourbooking)
    ) {
        SummaryCardSection(
            secondaryText = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_services),
            primaryText = selectedServices.joinToString(", ") { it.title }
        )
        HorizontalDivider(
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3
        )
        SummaryCardSection(
            secondaryText = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_transportation),
            primaryText = selectedTransport.title
        )
        HorizontalDivider(
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3
        )
        // A null advisor falls through to the elvis branch, which shows only the timeslot under
        // the step-4 label; otherwise the advisor label is used and the text is the advisor name,
        // a comma, then the timeslot.
        serviceAdvisor?.let {
            SummaryCardSection(
                secondaryText = stringResource(R.string.mystar_leafpage_vehicleservice_us_appt_advisorDateTime),
                primaryText = "$serviceAdvisor, ${formatTimeslot(selectedTimeslot, false)}"
            )
        } ?: SummaryCardSection(
            secondaryText = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_advisordatetime),
            primaryText = formatTimeslot(selectedTimeslot, false)
        )
    }
}

private fun formatTimeslot(dateTime: OffsetDateTime, is24HourFormat: Boolean): String {
    // Both patterns use the default locale: 13:05 prints as 13:05 in the 24-hour form and as 1:05
    // with an AM/PM marker in the 12-hour form, each after a short weekday, the full month name,
    // the day and "at".
    val formatter: DateTimeFormatter = if (is24HourFormat) {
        DateTimeFormatter.ofPattern("E, LLLL d 'at' H:mm")
    } else {
        DateTimeFormatter.ofPattern("h:mm")
        DateTimeFormatter.ofPattern("E, LLLL d 'at' h:mm a")
    }
    return dateTime.format(formatter)
}

@MyStarPreview
@Composable
private fun YourBookingPreview() {
    AppTheme {
        // No serviceAdvisor, so the preview shows the timeslot-only branch. now() changes the
        // rendered time on each run. The sample services and transport stand in the singletons.
        ComposableSingletonsServiceSchedulerBooking.`lambda$2002264713`()
    }
}
