/*
 * Builds the vehicle service screen as a ConstraintLayout whose bottom action buttons are pinned
 * to the parent's bottom, with a scrolling column filling the space above them. The column shows a
 * header image, then booked appointments when there are any, then the service status items, then
 * the car health section. A click in the car health section stores layout coordinates in
 * remembered state. Once that state is set, a warning indicator is drawn above the buttons from
 * those coordinates and the column's scroll state.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewComposeView
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewState
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarWarningIndicator

@Composable
private fun VehicleServiceConstraintLayoutContent(
    isMaintenanceServiceReminderActive: Boolean,
    mobiloInfoNote: String,
    bookAppointmentType: CtaContactSupport,
    onBookAnAppointment: ((FragmentActivity) -> Unit),
    onMaintenanceActivateService: () -> Unit,
    bookedAppointmentViewState: BookedAppointmentOverviewViewState?,
    serviceStatusItems: List<ServiceStatusViewState>,
    onServiceStatusClick: ((String) -> Unit),
    additionalControlConfigs: List<TireMobilityViewState>

) {
    ConstraintLayout {
        // The scroll state is created outside the Column so that the Column's scrolling and the
        // warning indicator share the same instance.
        val scrollState = rememberScrollState()
        val (vehicleInfoRef, imageRef, imageRef2, imageRef3) = createRefs()
        // Stays null until the car health callback reports a position, so no indicator is shown at
        // first. Assigning a value recomposes the layout.
        val onCarHealthClickState = remember { mutableStateOf<LayoutCoordinates?>(null) }

        //-- main container
        Column(
            Modifier.verticalScroll(scrollState)
                .constrainAs(vehicleInfoRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(imageRef.top)
                    // The top is linked to the parent and the bottom to the buttons, so
                    // fillToConstraints makes the column exactly as tall as the gap between them.
                    // Content taller than that gap scrolls.
                    height = Dimension.fillToConstraints
                }
        ) {
            VehicleServiceImage(R.drawable.bg_service_page_header)
            bookedAppointmentViewState?.let { items ->
                if (items.bookedAppointments?.isNotEmpty() == true) {
                    BookedAppointmentOverviewComposeView(items, true)
                }
            }
            VehicleServiceStatus(serviceStatusItems, onServiceStatusClick)
            VehicleServiceCarHealth(
                additionalControlConfigs,
                { pos -> onCarHealthClickState.value = pos })
        }
        onCarHealthClickState.value?.let { coordinates ->
            MyStarWarningIndicator(
                Modifier.constrainAs(imageRef3) {
                    bottom.linkTo(imageRef.top)
                },
                scrollState,
                coordinates
            )
        }

        //-- appointment buttons
        BoxInnerShadow(modifier = Modifier.constrainAs(imageRef2) {
            // Only the bottom is constrained, to the buttons' top, so it sits over the column's
            // lower edge.
            bottom.linkTo(imageRef.top)
        })

        BottomActionButtons(
            modifier = Modifier.constrainAs(imageRef) {
                // The buttons' measured height decides how much height is left for the column.
                bottom.linkTo(parent.bottom)
            },
            isMaintenanceServiceReminderActive = isMaintenanceServiceReminderActive,
            mobiloInfoNote = mobiloInfoNote,
            bookAppointmentType = bookAppointmentType,
            onBookAnAppointment = onBookAnAppointment,
            onMaintenanceActivateService = onMaintenanceActivateService
        )
    }
}
