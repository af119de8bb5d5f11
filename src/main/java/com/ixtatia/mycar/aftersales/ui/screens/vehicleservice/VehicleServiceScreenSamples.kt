/*
 * Supplies sample vehicle-service screen content for previews: a header above
 * VehicleServiceContent, fed one booked appointment, shared PreviewData lists and no-op callbacks.
 * A separate preview function renders VehicleServiceScreenComposeContent with a default state and
 * zero padding inside AppTheme. Nothing here reads real data.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewState
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentViewState
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components.PreviewData
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components.VehicleServiceContent
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader

/**
 * Vehicle service screen content filled with sample data.
 */
internal object VehicleServiceScreenSamples {
  /**
   * A composable lambda value rather than a function, so it can be passed as a content slot but
   * must still be invoked inside a composition.
   */
  val sampleContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      // The title is read through stringResource, so rendering needs the module's resources; the
      // back click does nothing.
      LeafPageHeader(stringResource(R.string.mystar_leafpage_aftersales_legal_vehicle_services_header_title),
                     onBackClick = {})
      // Arguments are positional, so their order must match VehicleServiceContent's parameters.
      // The two flags, the null and the three empty callbacks are unnamed here. The single
      // appointment lists a Secondary action before a Primary one, and both handlers are empty.
      VehicleServiceContent(
          false,
          true,
          BookedAppointmentOverviewViewState(
              bookedAppointments = listOf(
                  BookedAppointmentViewState(
                      id = "1",
                      appointmentReason = "Next Maintenance 1",
                      dateOfAppointment = "15 November at 11:00",
                      buttonActions = listOf<BookedAppointmentViewState.Action>(
                          BookedAppointmentViewState.Action.Secondary("Remind me later") { },
                          BookedAppointmentViewState.Action.Primary("View more") { }
                      )
                  )
              )
          ),
          PreviewData.serviceStatusItems,
          PreviewData.additionalControlConfigs,
          CtaContactSupport.BOOKING_APPOINTMENT,
          null,
          {},
          {},
          {}
      )
    }
  }
}

// Moved from VehicleServiceScreen.kt: a preview of another version's screen content (VehicleServiceScreenComposeContent,
// VehicleServiceScreenState), which the tree does not hold.
@MyStarPreview
@Composable
internal fun VehicleScreenComposeContentPreview() {
    AppTheme {
        // A default-constructed state and zero padding show the content with no insets and no
        // outside data.
        VehicleServiceScreenComposeContent(
            vehicleServiceScreenState = VehicleServiceScreenState(),
            paddings = PaddingValues(0.dp)
        )
    }
}
