/*
 * Renders the booking summary step of service scheduling. A stateful entry collects the view
 * model's UI state, fires the view and begin-checkout tracking once, and passes each state field
 * plus the phone and email callbacks into a stateless overload. The stateless overload shows a
 * centered spinner while loading. Otherwise it shows a lazy list of the booking, the service
 * partner, optional comments, contact details and a legal disclaimer whose tap opens the notice in
 * a Custom Tab. A local flag, reset on every change of the booking state, drives an error dialog
 * drawn over the content.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.SchedulingSummaryViewModel
import com.ixtatia.mycar.usfeature.scheduling.compose.card.ServicePartnerCard
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.ContactDetailsState
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner
import java.time.OffsetDateTime
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Legal notice page opened by the disclaimer's link, shown in a Custom Tab rather than inside the
 * app.
 */
private const val CONNECTED_VEHICLE_LEGAL_NOTICE = "https://www.carmaker.example/en/legal-notices/connected-vehicle"

/**
 * Stateful entry: the caller supplies the loading state, which defaults to Success, while every
 * other value comes from the Koin-provided view model, so the stateless overload can be called
 * directly without a view model.
 */
@Composable
fun ServiceSchedulerSummaryScreen(
    modifier: Modifier = Modifier,
    state: SchedulingPageLoadingState = SchedulingPageLoadingState.Success,
    model: SchedulingSummaryViewModel = koinViewModel()
) {
    // The screen recomposes whenever the view model emits a new UI state.
    val uiState by model.uiState.collectAsState()

    // Keyed on Unit, so both tracking calls run once when the screen enters composition, not on
    // recomposition; they repeat only if it leaves and re-enters composition.
    LaunchedEffect(Unit) {
        model.trackView()
        model.trackEcomBeginCheckout()
    }

    // The close callback only records tracking; hiding the dialog is handled inside the stateless
    // overload.
    with(uiState) {
        ServiceSchedulerSummaryScreen(
            modifier = modifier,
            bookingLoadingState = state,
            selectedServices = selectedServices,
            tellUsMoreText = tellUsMoreText,
            selectedTransport = selectedTransport,
            selectedTimeslot = selectedTimeslot,
            servicePartner = servicePartner,
            contactDetailsState = contactDetailsState,
            onPhoneChange = model::onPhoneChange,
            onEmailChange = model::onEmailChange,
            onClose = { model.trackClickSchedulingErrorClose() }
        )
    }
}

@Composable
fun ServiceSchedulerSummaryScreen(
    modifier: Modifier = Modifier,
    bookingLoadingState: SchedulingPageLoadingState,
    selectedServices: List<AvailableServiceInfo>,
    tellUsMoreText: String?,
    selectedTransport: AvailableTransportationInfo?,
    selectedTimeslot: OffsetDateTime?,
    servicePartner: ServicePartner?,
    contactDetailsState: ContactDetailsState,
    onPhoneChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onClose: (() -> Unit)? = null
) {
    // Remembered so the same requester survives recompositions and is handed to the contact
    // details card.
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The error dialog follows the booking state whenever it changes
    var showErrorPopup by remember { mutableStateOf(false) }
    // Re-runs each time bookingLoadingState changes: Error opens the dialog and any other value
    // closes it. Dismissing only clears the local flag, so while the state stays Error the dialog
    // stays closed until the state changes away and back again.
    LaunchedEffect(bookingLoadingState) {
        showErrorPopup = bookingLoadingState == SchedulingPageLoadingState.Error
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea)
    ) {
        if (bookingLoadingState == SchedulingPageLoadingState.Loading) {
            MyStarLoadingSpinner(
                modifier = Modifier.align(Alignment.Center),
            )
        } else {
            // The caller's modifier is applied to the list, not the outer box, so it has no effect
            // while loading.
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.surfaceVisualArea),
                contentPadding = PaddingValues(vertical = AppTheme.dimensions.paddingDefault),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
            ) {
                // The booking card needs both a transport and a timeslot; if either is null the
                // whole card is left out rather than shown partly.
                if (selectedTransport != null && selectedTimeslot != null) {
                    item {
                        YourBookingCard(
                            selectedServices = selectedServices,
                            selectedTransport = selectedTransport,
                            selectedTimeslot = selectedTimeslot,
                        )
                    }
                }

                item {
                    // Always added, even when servicePartner is null, in which case the card
                    // receives null.
                    ServicePartnerCard(servicePartner = servicePartner, showIcon = false)
                }

                // A null comment skips the item, but an empty string still adds it.
                tellUsMoreText?.let {
                    item {
                        Comments(text = it)
                    }
                }

                item {
                    ContactDetailsCard(
                        focusRequester = focusRequester,
                        contactDetailsState = contactDetailsState,
                        onPhoneChange = onPhoneChange,
                        onEmailChange = onEmailChange
                    )
                }

                item {
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
                }

                item {
                    LegalDisclaimer(
                        onLinkClick = {
                            coroutineScope.launch {
                                // Builds a default Custom Tabs intent on each tap and opens the
                                // notice with the current context.
                                with(CustomTabsIntent.Builder().build()) {
                                    launchUrl(context, Uri.parse(CONNECTED_VEHICLE_LEGAL_NOTICE))
                                }
                            }

                        }
                    )
                }
            }
        }
    }

    // Drawn after the Box so it sits above both the spinner and the list. The close button calls
    // the optional onClose before hiding, while back press or other dismissal hides the dialog
    // without calling it.
    if (showErrorPopup) {
        MyStarDialog(
            title = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_booking_error_title),
            description = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_booking_error_message),
            primaryButtonText = stringResource(id = R.string.mystar_generic_close),
            primaryButtonCallback = {
                onClose?.invoke()
                showErrorPopup = false
            },
            onDismiss = { showErrorPopup = false },
            dismissOnBackPress = true
        )
    }
}

@Composable
@MyStarPreview
private fun ServiceSchedulerSummaryScreenPreview() {
    AppTheme {
    }
}
