/*
 * Supplies a preview composable that renders VehicleServiceContent from fixed sample data. That
 * data is two boolean flags, one booked appointment with a secondary and a primary action, the
 * shared preview status items and control configs, a booking-appointment support call to action, a
 * null argument and no-op callbacks.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewState
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentViewState
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem

internal object VehicleServiceContentPreview {
    /**
     * Each callback is a no-op lambda wrapped in remember, so the same instance is passed on every
     * recomposition and tapping in the preview does nothing.
     */
    val content: @Composable () -> Unit = {
        VehicleServiceContent(
            false,
            true,
            BookedAppointmentOverviewViewState(
                listOf(
                    BookedAppointmentViewState(
                        "1",
                        "15 November at 11:00",
                        "Next Maintenance 1",
                        listOf(
                            BookedAppointmentViewState.Action.Secondary("Remind me later", remember<() -> Unit> { {} }),
                            BookedAppointmentViewState.Action.Primary("View more", remember<() -> Unit> { {} }),
                        ),
                    ),
                ),
            ),
            PreviewData.serviceStatusItems,
            PreviewData.additionalControlConfigs,
            CtaContactSupport.BOOKING_APPOINTMENT,
            null,
            remember<(ServiceStatusItem) -> Unit> { {} },
            remember<() -> Unit> { {} },
            remember<(CtaContactSupport) -> Unit> { {} },
        )
    }
}
