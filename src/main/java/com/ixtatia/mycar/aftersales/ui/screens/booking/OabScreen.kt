/*
 * Renders a multi-step booking flow in which the page shown is chosen from the view model's
 * current navigation destination. OabScreen reads state and callbacks from a Koin-provided
 * OabViewModel and passes them down through three layers. OabView adds the page frame and back
 * handling, OabContent wraps the page in the step overview, and OabRouteHandler picks the page for
 * the destination subtype. User actions travel back up as callbacks into the view model or the
 * host. While the dealer selection step is shown, ObserveDealerStatus ties preferred-dealer
 * observation to the lifecycle of the current owner.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.error.OabErrorOrEmptyScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose.OabLoadingScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionsScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products.ProductListScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.reservation.ReservationInitialStateScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary.BookingSummaryScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots.TimeslotSelectionScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.toOabOverviewStep
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview.OabOverviewStep
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview.OverviewBooking
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point used by the host. Dialog show/hide, dealer change and close actions come from the
 * caller, while the flow's own steps report to the view model, which holds the booking state
 * between pages.
 */
@Composable
fun OabScreen(
    isSubLeafPage: Boolean,
    oabEntryPoint: OabEntryPoint,
    onCloseClick: () -> Unit,
    showDealerSelectionDialog: () -> Unit,
    hideDealerSelectionDialog: () -> Unit,
    showInvalidDealerDialog: () -> Unit,
    hideInvalidDealerDialog: () -> Unit,
    changePreferredDealer: () -> Unit,
    model: OabViewModel = koinViewModel()
) {
    // collectAsState turns the flow into Compose state, so a new value recomposes OabView and the
    // overview shows or hides the mobility options step.
    val showMobilityOptions by model.showMobilityOptions.collectAsState()
    // Makes the view model's config readable through LocalOabConfig by every composable below,
    // including the subpages, without passing it as a parameter.
    CompositionLocalProvider(LocalOabConfig provides model.oabConfig) {
        OabView(
            isSubLeafPage = isSubLeafPage,
            point = oabEntryPoint,
            showMobilityOptions = showMobilityOptions,
            onEditStepSelected = { step -> model.onEditStepSelected(step) },
            onExpandOverview = { step -> model.onExpandOverview(step) },
            onStartObservingPreferredDealerStatus = model::startObservingPreferredDealerStatus,
            onStopObservingPreferredDealerStatus = model::stopObservingPreferredDealerStatus,
            showDealerSelectionDialog = showDealerSelectionDialog,
            hideDealerSelectionDialog = hideDealerSelectionDialog,
            showInvalidDealerDialog = showInvalidDealerDialog,
            hideInvalidDealerDialog = hideInvalidDealerDialog,
            onReservationCreated = model::onReservationCreated,
            onProductsSelected = model::onProductsSelected,
            onMobilityOptionSelected = model::onMobilityOptionSelected,
            onTimeslotSelected = model::onTimeslotSelected,
            changePreferredDealer = changePreferredDealer,
            onBackPressed = model::onBackPressed,
            onCloseClick = onCloseClick,
            oabNavigationDestination = model.navigationDestination
        )
    }
}

/**
 * Stateless layer that takes everything as parameters. Because it needs no view model, the preview
 * at the end can drive it with no-op lambdas.
 */
@Composable
private fun OabView(
    isSubLeafPage: Boolean,
    point: OabEntryPoint,
    showMobilityOptions: Boolean,
    onEditStepSelected: (OabOverviewStep) -> Unit,
    onExpandOverview: (OabOverviewStep) -> Unit,
    onStartObservingPreferredDealerStatus: (vehicleDealer: VehicleDealer?) -> Unit,
    onStopObservingPreferredDealerStatus: () -> Unit,
    showDealerSelectionDialog: () -> Unit,
    hideDealerSelectionDialog: () -> Unit,
    showInvalidDealerDialog: () -> Unit,
    hideInvalidDealerDialog: () -> Unit,
    onReservationCreated: (reservationCode: String) -> Unit,
    onProductsSelected: (products: List<ProductSelected>) -> Unit,
    onMobilityOptionSelected: (mobilityOption: MobilityOptionItem) -> Unit,
    onTimeslotSelected: (timeslot: TimeslotItem) -> Unit,
    changePreferredDealer: () -> Unit,
    onBackPressed: () -> Boolean,
    onCloseClick: () -> Unit,
    oabNavigationDestination: OabNavigationDestination
) {
    LeafPageView(
        title = stringResource(id = R.string.mystar_leafpage_oab_title),
        isSubLeafPage = isSubLeafPage,
        onCloseClick = onCloseClick
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.surfaceVisualArea)
        ) {
            // Closes the page when the view model does not consume the back press
            BackHandler {
                // onBackPressed returning true leaves the page open, for example when the view
                // model steps back inside the flow. Returning false makes the same press call
                // onCloseClick.
                if (onBackPressed().not()) {
                    onCloseClick()
                }
            }
            OabContent(
                point = point,
                oabNavigationDestination = oabNavigationDestination,
                showMobilityOptions = showMobilityOptions,
                onStartObservingPreferredDealerStatus = onStartObservingPreferredDealerStatus,
                onStopObservingPreferredDealerStatus = onStopObservingPreferredDealerStatus,
                showDealerSelectionDialog = showDealerSelectionDialog,
                hideDealerSelectionDialog = hideDealerSelectionDialog,
                showInvalidDealerDialog = showInvalidDealerDialog,
                hideInvalidDealerDialog = hideInvalidDealerDialog,
                changePreferredDealer = changePreferredDealer,
                onEditStepSelected = onEditStepSelected,
                onExpandOverview = onExpandOverview,
                onReservationCreated = onReservationCreated,
                onProductsSelected = onProductsSelected,
                onMobilityOptionSelected = onMobilityOptionSelected,
                onTimeslotSelected = onTimeslotSelected,
                onCloseClick = onCloseClick
            )
        }
    }
}

/**
 * Maps the destination to an overview step and progress value, then hosts the routed page inside
 * that overview.
 */
@Composable
private fun OabContent(
    point: OabEntryPoint,
    oabNavigationDestination: OabNavigationDestination,
    showMobilityOptions: Boolean,
    onStartObservingPreferredDealerStatus: (vehicleDealer: VehicleDealer?) -> Unit,
    onStopObservingPreferredDealerStatus: () -> Unit,
    showDealerSelectionDialog: () -> Unit,
    hideDealerSelectionDialog: () -> Unit,
    showInvalidDealerDialog: () -> Unit,
    hideInvalidDealerDialog: () -> Unit,
    changePreferredDealer: () -> Unit,
    onEditStepSelected: (OabOverviewStep) -> Unit,
    onExpandOverview: (OabOverviewStep) -> Unit,
    onReservationCreated: (reservationCode: String) -> Unit,
    onProductsSelected: (products: List<ProductSelected>) -> Unit,
    onMobilityOptionSelected: (mobilityOption: MobilityOptionItem) -> Unit,
    onTimeslotSelected: (timeslot: TimeslotItem) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Computed on each recomposition from the destination, so the highlighted step follows
    // navigation without separate state.
    val oabOverviewStep = oabNavigationDestination.toOabOverviewStep()
    // Edit and expand events carry the tapped OabOverviewStep straight to the view model, which
    // decides what the next destination is.
    OverviewBooking(
        modifier = Modifier.fillMaxSize(),
        showMobilityOptions = showMobilityOptions,
        currentStep = oabOverviewStep,
        stepProgress = oabNavigationDestination.bookingFlowProgress,
        onEditStep = onEditStepSelected,
        onExpand = onExpandOverview
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.surfaceVisualArea)
        ) {
            OabRouteHandler(
                modifier = Modifier.fillMaxSize(),
                point = point,
                destination = oabNavigationDestination,
                startObservingPreferredDealerStatus = onStartObservingPreferredDealerStatus,
                stopObservingPreferredDealerStatus = onStopObservingPreferredDealerStatus,
                showDealerSelectionDialog = showDealerSelectionDialog,
                hideDealerSelectionDialog = hideDealerSelectionDialog,
                showInvalidDealerDialog = showInvalidDealerDialog,
                hideInvalidDealerDialog = hideInvalidDealerDialog,
                changePreferredDealer = changePreferredDealer,
                onReservationCreated = onReservationCreated,
                onProductsSelected = onProductsSelected,
                onMobilityOptionSelected = onMobilityOptionSelected,
                onTimeslotSelected = onTimeslotSelected,
                onCloseClick = onCloseClick
            )
        }
    }
}

/**
 * Chooses what to show from the subtype of destination. Only the matching branch is composed, so
 * leaving a subtype removes that branch's composables and effects.
 */
@Composable
internal fun OabRouteHandler(
    modifier: Modifier,
    point: OabEntryPoint,
    destination: OabNavigationDestination,
    startObservingPreferredDealerStatus: (vehicleDealer: VehicleDealer?) -> Unit,
    stopObservingPreferredDealerStatus: () -> Unit,
    showDealerSelectionDialog: () -> Unit,
    hideDealerSelectionDialog: () -> Unit,
    showInvalidDealerDialog: () -> Unit,
    hideInvalidDealerDialog: () -> Unit,
    changePreferredDealer: () -> Unit,
    onReservationCreated: (reservationCode: String) -> Unit,
    onProductsSelected: (products: List<ProductSelected>) -> Unit,
    onMobilityOptionSelected: (mobilityOption: MobilityOptionItem) -> Unit,
    onTimeslotSelected: (timeslot: TimeslotItem) -> Unit,
    onCloseClick: () -> Unit
) {
    Box(modifier = modifier) {
        when (destination) {
            is OabNavigationDestination.DealerSelection -> {
                // Registered only in this branch, so dealer status is observed just while the
                // dealer selection destination is in composition. Pausing also hides the selection
                // dialog.
                ObserveDealerStatus(
                    destination = destination,
                    onResume = { startObservingPreferredDealerStatus(destination.previouslySelectedDealer) },
                    onPause = {
                        hideDealerSelectionDialog()
                        stopObservingPreferredDealerStatus()
                    }
                )
                // Drawn inside the same Box as the rest of this branch. This step draws nothing
                // else itself and uses the host dialogs for its prompts.
                if (destination.showLoading) {
                    OabLoadingScreen()
                }
                // Runs during composition, so one of the pair is called on every recomposition of
                // this branch. The flag alone decides which one, so the host callbacks are called
                // again even when nothing changed.
                if (destination.showPreferredDealerMissingInfo) {
                    showDealerSelectionDialog()
                } else {
                    hideDealerSelectionDialog()
                }
                // Same pattern as the missing-dealer dialog, driven by its own flag. Both dialogs
                // can be requested in the same pass.
                if (destination.showInvalidDealerInfo) {
                    showInvalidDealerDialog()
                } else {
                    hideInvalidDealerDialog()
                }
            }
            is OabNavigationDestination.ReservationInitialState -> {
                // The reservation code this screen produces goes to onReservationCreated, which in
                // OabScreen is the view model's handler.
                ReservationInitialStateScreen(
                    dealer = destination.dealer,
                    nextStep = onReservationCreated,
                )
            }
            is OabNavigationDestination.ProductList -> {
                // The entry point is passed only to this page. Product choices are returned as a
                // list of ProductSelected through onNextClick.
                ProductListScreen(
                    dealer = destination.dealer,
                    oabEntryPoint = point,
                    changePreferredDealer = changePreferredDealer,
                    onNextClick = onProductsSelected,
                )
            }
            is OabNavigationDestination.MobilityOptions -> {
                // Receives no dealer from the destination, unlike the product and reservation
                // pages. Only the chosen option and the dealer-change action leave this screen.
                MobilityOptionsScreen(
                    onContinueButtonClick = onMobilityOptionSelected,
                    changePreferredDealer = changePreferredDealer,
                )
            }
            is OabNavigationDestination.Timeslots -> {
                // Like the mobility page, it takes only callbacks, and the selected TimeslotItem
                // is handed back to the view model.
                TimeslotSelectionScreen(
                    onContinueButtonClick = onTimeslotSelected,
                    changePreferredDealer = changePreferredDealer,
                )
            }
            is OabNavigationDestination.BookingSummary -> {
                // When the booking is confirmed, nothing is drawn and onCloseClick is called from
                // composition. It is called again on any further recomposition while the flag
                // stays true.
                if (destination.isBookingConfirmed) {
                    onCloseClick()
                } else {
                    // Shows the choices gathered in earlier steps, all carried on the destination
                    // object.
                    BookingSummaryScreen(
                        dealer = destination.dealer,
                        products = destination.products,
                        mobilityOption = destination.mobilityOption,
                        timeslot = destination.timeslot
                    )
                }
            }

            is OabNavigationDestination.OabError -> {
                // The retry action comes from the destination itself rather than from a view model
                // method, so each error destination brings its own retry behaviour.
                OabErrorOrEmptyScreen(
                    title = stringResource(
                        id = R.string.mystar_leafpage_oab_prepare_booking_error_title
                    ),
                    primaryButtonText = stringResource(
                        id = R.string.mystar_leafpage_oab_prepare_booking_retry_button
                    ),
                    onPrimaryButtonClick = destination.onRetryClick
                )
            }
        }
    }
}

// Runs onResume / onPause with the lifecycle of the current owner while the destination type stays the same
@Composable
private fun ObserveDealerStatus(
    destination: OabNavigationDestination,
    onResume: () -> Unit,
    onPause: () -> Unit
) {
    // rememberUpdatedState lets the long-lived observer call the newest lambdas. Without it, the
    // effect would keep calling the callbacks captured when it started.
    val currentOnResume by rememberUpdatedState(onResume)
    val currentOnPause by rememberUpdatedState(onPause)
    // Read once when the effect starts, because the lifecycle below is captured then. A different
    // owner is only picked up after the effect key changes.
    val currentLifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the class, not the instance. A new DealerSelection whose showLoading flips keeps
    // the same observer, while any other subtype would dispose and restart it.
    DisposableEffect(destination::class) {
        val lifecycle = currentLifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentOnResume()
                Lifecycle.Event.ON_PAUSE -> currentOnPause()
                else -> Unit
            }
        }
        // A lifecycle observer added to an owner that is already resumed receives the events up to
        // its current state. So onResume fires right away, for example on entering the step while
        // the screen is visible.
        lifecycle.addObserver(observer)
        onDispose {
            // Calling pause on dispose stops observation and hides the dialog when the step is
            // left while the screen is still resumed, a case in which no ON_PAUSE event arrives.
            currentOnPause()
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Renders one preview per destination supplied by NavigationDestinationParameterProvider, with
 * mobility options shown.
 */
@MyStarPreview
@Composable
fun OabScreenPreview(
    @PreviewParameter(NavigationDestinationParameterProvider::class)
    navigationDestination: OabNavigationDestination
) {
    AppTheme {
        // onBackPressed returns true, so a back press in the preview never reaches onCloseClick.
        OabView(
            isSubLeafPage = false,
            point = OabEntryPoint.UNKNOWN,
            showMobilityOptions = true,
            onEditStepSelected = {},
            onExpandOverview = {},
            onStartObservingPreferredDealerStatus = {},
            onStopObservingPreferredDealerStatus = {},
            showDealerSelectionDialog = {},
            hideDealerSelectionDialog = {},
            showInvalidDealerDialog = {},
            hideInvalidDealerDialog = {},
            onReservationCreated = {},
            onProductsSelected = {},
            onMobilityOptionSelected = {},
            onTimeslotSelected = {},
            changePreferredDealer = {},
            onBackPressed = { true },
            onCloseClick = {},
            oabNavigationDestination = navigationDestination
        )
    }
}
