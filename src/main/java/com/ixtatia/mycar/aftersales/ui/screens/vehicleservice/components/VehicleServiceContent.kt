/*
 * Shows a vehicle service screen. While loading, it fills the area with a centered spinner.
 * Otherwise a ConstraintLayout stacks a scrollable column above a sticky bottom bar; the column
 * holds a header image, optional booked appointments, service status items and a car health
 * section. The car health section hands back layout coordinates through a callback into remembered
 * state, and only then is a warning indicator composed, sharing the column's scroll state. The
 * warning indicator and an inner shadow are both pinned to the top edge of the bottom bar, and the
 * bar's booking button runs its action in a coroutine.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewComposeView
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewState
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.getLabel
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarInfoline
import com.ixtatia.mycar.screen.mystarview.MyStarInfolineButton
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.MyStarWarningIndicator
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch

/**
 * Fixed header height; with ContentScale.Crop the drawable is scaled to cover this box and its
 * overflow is cut off rather than letterboxed.
 */
private val topImageHeight = 200.dp
/**
 * Shadow depth for the bottom bar so it reads as lying above the content scrolling behind it.
 */
private val topStickyViewElevation = 16.dp

/**
 * Stateless apart from scroll position and car health coordinates: all data arrives as parameters
 * and every user action is forwarded through the three callbacks.
 */
@Composable
fun VehicleServiceContent(
    isLoading: Boolean,
    isMaintenanceServiceReminderActive: Boolean,
    bookedAppointmentViewState: BookedAppointmentOverviewViewState?,
    serviceStatusItems: List<ServiceStatusItem>?,
    additionalControlConfigs: List<AdditionalControlConfig>?,
    bookAppointmentType: CtaContactSupport,
    mobiloInfoNote: String?,
    onServiceStatusClick: (ServiceStatusItem) -> Unit,
    onMaintenanceActivateService: () -> Unit,
    onBookAnAppointment: (ctaContactSupport: CtaContactSupport) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The loading branch replaces the whole layout, so anything remembered in the else branch
        // is disposed and starts fresh when loading ends.
        if (isLoading) {
            LoadingSpinner()
        } else {
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // Shared by the scrolling column and the warning indicator so the indicator can
                // follow the car health section as the user scrolls.
                val scrollState = rememberScrollState()
                val (
                    scrollableColumn,
                    stickyElements,
                    innerShadowBox,
                    warningBox,
                ) = createRefs()
                // Stays null until the car health section reports its position; keeping it in
                // remembered state makes the assignment trigger a recomposition that adds the
                // indicator.
                var carHealthViewLayoutCoordinates by remember {
                    mutableStateOf<LayoutCoordinates?>(null)
                }

                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .constrainAs(scrollableColumn) {
                            // Top at the parent and bottom at the bar's top, with
                            // fillToConstraints, bounds the scroll area so its last items end
                            // above the bar instead of underneath it.
                            top.linkTo(parent.top)
                            bottom.linkTo(stickyElements.top)
                            height = Dimension.fillToConstraints
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    VehicleServiceImage(R.drawable.bg_service_page_header)
                    // An empty or null appointment list hides the section just as a null view
                    // state does.
                    if (
                        bookedAppointmentViewState != null &&
                        !bookedAppointmentViewState.bookedAppointments.isNullOrEmpty()
                    ) {
                        BookedAppointmentOverviewComposeView(
                            viewState = bookedAppointmentViewState,
                            asSubLeafPage = true
                        )
                    }

                    // The list is passed through unchanged, including null; clicks go straight to
                    // the caller.
                    VehicleServiceStatus(
                        list = serviceStatusItems,
                        onServiceStatusClick = onServiceStatusClick
                    )

                    // Writing the coordinates here is the only route by which the warning
                    // indicator becomes visible.
                    VehicleServiceCarHealth(
                        additionalControlConfigs = additionalControlConfigs,
                        onWarningIndicatorRequired = { coordinates ->
                            carHealthViewLayoutCoordinates = coordinates
                        }
                    )
                }

                // Composed only while coordinates are present; it is given the scroll state so it
                // can relate the section's position to the current scroll offset.
                carHealthViewLayoutCoordinates?.let { safeCoordinates ->
                    MyStarWarningIndicator(
                        modifier = Modifier.constrainAs(warningBox) {
                            // Anchored to the bar's top, so it overlays the lower edge of the
                            // scroll area.
                            bottom.linkTo(stickyElements.top)
                        },
                        scrollState = scrollState,
                        coordinates = safeCoordinates
                    )
                }

                BoxInnerShadow(
                    modifier = Modifier.constrainAs(innerShadowBox) {
                        // Same anchor as the warning indicator, placing the shadow along the
                        // boundary between the scrolling content and the bar.
                        bottom.linkTo(stickyElements.top)
                    }
                )

                BottomActionButtons(
                    modifier = Modifier.constrainAs(stickyElements) {
                        // Pinned to the parent bottom; its measured height decides where the
                        // scroll column stops.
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
    }
}

/**
 * Header wrapper that draws a theme elevation shadow under an image of fixed height and full
 * width.
 */
@Composable
fun VehicleServiceImage(@DrawableRes imageId: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation = AppTheme.dimensions.elevation2)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null content description marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(topImageHeight),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun BottomActionButtons(
    modifier: Modifier = Modifier,
    isMaintenanceServiceReminderActive: Boolean,
    mobiloInfoNote: String?,
    bookAppointmentType: CtaContactSupport,
    onBookAnAppointment: (ctaContactSupport: CtaContactSupport) -> Unit,
    onMaintenanceActivateService: () -> Unit,
) {
    // Scope tied to this composable; coroutines launched from it are cancelled when the bar leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = topStickyViewElevation
                )
                .background(color = AppTheme.colors.surface1)
                .padding(AppTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The reminder prompt takes precedence: while it is active, mobiloInfoNote is not
            // shown even when it is non-null.
            if (isMaintenanceServiceReminderActive) {
                MyStarInfolineButton(
                    message = stringResource(
                        R.string.mystar_leafpage_vehicle_services_inactive_service_reminder_message
                    ),
                    buttonText = stringResource(
                        R.string
                            .mystar_leafpage_vehicle_services_inactive_service_reminder_action_button
                    ),
                    onClickButton = onMaintenanceActivateService
                )
                VehicleServiceDefaultMargin()
            } else {
                // With a null note, neither the infoline nor its margin is added, so the button
                // sits directly under the bar's padding.
                mobiloInfoNote?.let {
                    MyStarInfoline(
                        message = it
                    )
                    VehicleServiceDefaultMargin()
                }
            }

            // The button label comes from the CTA type via getLabel, so the same type drives both
            // the text and the callback argument.
            MyStarPrimaryButton(
                text = stringResource(bookAppointmentType.getLabel()),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each tap launches a fresh coroutine running the block built from the callback
                // and the current CTA type; nothing here stops repeated taps from launching again.
                coroutineScope.launch(block = BookAppointmentAction(onBookAnAppointment, bookAppointmentType))
            }
        }
    }
}

/**
 * Takes all available space and centers the spinner within it.
 */
@Composable
fun LoadingSpinner() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        MyStarLoadingSpinner()
    }
}

@MyStarPreview
@Composable
fun VehicleServiceContentPreview() {
    // The theme wrapper is empty, so this preview renders no screen content.
    AppTheme {
    }
}
