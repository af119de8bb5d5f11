/*
 * Builds the fleet vehicle search screen with Jetpack Compose. FleetSearchScreen gets an
 * activity-scoped GarageViewModel and a destination-scoped FleetSearchScreenViewModel, wraps their
 * actions in remembered lambdas, and passes state and callbacks to the stateless
 * FleetSearchScreenContent. The content draws a scaffold with info and legal actions and a
 * LazyColumn holding a sticky search header, a count row, paged result cards and an append-loading
 * row. Dialogs and a dimming overlay are layered on top, each driven by a state flag, and each
 * dialog's buttons clear the flag that showed it. The preview feeds fixed paging data and no-op
 * callbacks into the content.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import kotlinx.coroutines.flow.flowOf
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.common.views.EmptyScreenView
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.navArgs
import mercedesbenz.feature.garage.presentation.data.FleetBookingUsingAdminRightsData
import mercedesbenz.feature.garage.presentation.data.FleetDetailsNavArgs
import mercedesbenz.feature.garage.presentation.data.FleetSearchCardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorizationType
import mercedesbenz.feature.garage.presentation.data.PinInvalidState
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation
import mercedesbenz.feature.garage.presentation.ui.GarageState
import mercedesbenz.feature.garage.presentation.ui.GarageViewModel
import mercedesbenz.feature.garage.presentation.ui.GarageViewModelFactory
import mercedesbenz.feature.garage.presentation.ui.maincontent.common.GarageScaffold

internal const val TEST_TAG_FLEET_SEARCH_TEXT_FIELD = "fleet_search_text_field"

/**
 * Bridge between navigation and UI
 * Default Bridge all arguments are taken from NavBackStackEntry to Provide ViewModels
 *
 */
@Composable
internal fun FleetSearchScreen(navBackStackEntry: NavBackStackEntry) {
    // Holds the Application, not an activity, because it is only passed to GarageViewModelFactory.
    val activity =
        LocalContext.current.applicationContext as Application
    // Scoped to the ComponentActivity found from the context, so other screens under that activity
    // share this GarageViewModel instance; an IllegalStateException is thrown when no
    // ComponentActivity is found.
    val viewModel: GarageViewModel =
        viewModel(
            findComponentActivity(
                LocalContext.current,
            ) ?: error("No ComponentActivity found"),
            factory = GarageViewModelFactory(activity),
        )

    // The navigation arguments decoded here reach the view model only through its factory, and the
    // factory runs only when no instance exists yet for this owner.
    val navigationArgs = navArgs(FleetDetailsNavArgs::class.java, navBackStackEntry)
    // Scoped to the current LocalViewModelStoreOwner rather than the activity, so this view model
    // and its search state belong to this destination alone.
    val fleetSearchScreenViewModel: FleetSearchScreenViewModel =
        viewModel(
            viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
            factory = FleetSearchScreenViewModelFactory(navigationArgs),
        )
    // detailsState supplies both the fleet data and the paging flow collected below.
    val detailsState = fleetSearchScreenViewModel.state.value
    val snackBarHostState = viewModel.snackbarHost
    val fleetNavigator = LocalNavigation.current.garageNavigator
    // collectAsState makes the screen recompose whenever the info-dialog flag flow emits.
    val onShowFleetInfoDialog = fleetSearchScreenViewModel.onSetFleetInfoDialog.collectAsState().value

    // The lambda is remembered with the view model as its key, so its identity stays stable across
    // recompositions and children taking it are not recomposed needlessly.
    val onFleetInfoVisibilityAction = remember(fleetSearchScreenViewModel) {
        { visible: Boolean ->
            fleetSearchScreenViewModel.onSetFleetInfoDialogVisibility(visible)
        }
    }
    val onShowPinStateInvalidAction = remember(viewModel) {
        { invalidState: PinInvalidState? ->
            viewModel.setPinStateInvalidDialog(invalidState)
        }
    }
    // The pin activity is opened first and the invalid-pin state is cleared afterwards, so the pin
    // dialog is gone when the user comes back.
    val onNavigateToPinActivity = remember(fleetNavigator, viewModel) {
        { invalidState: PinInvalidState? ->
            fleetNavigator.openPinActivity(invalidState)
            viewModel.setPinStateInvalidDialog(null)
        }
    }

    // Collecting here ties the paging flow to this composition; a new flow instance in a later
    // state restarts collection.
    val pagingSearchFleetItems = detailsState.searchVehiclesInFleet.collectAsLazyPagingItems()

    // Method references are remembered for the same identity-stability reason as the lambdas
    // above.
    val onSearchFleet = remember(fleetSearchScreenViewModel) { fleetSearchScreenViewModel::searchFleet }
    val onShowError = remember(fleetSearchScreenViewModel) { fleetSearchScreenViewModel::showError }
    // Authorization goes through the shared GarageViewModel, whose fleetVehicleAuthorisationState
    // then drives the overlay, the snackbar and the error dialog in the content.
    val onTriggerFleetVehicleAuthorization = remember(viewModel) {
        { fleetVehicleAuthorization: FleetVehicleAuthorization ->
            viewModel.onHandleDriverAuthorizationRequest(fleetVehicleAuthorization, true)
        }
    }
    // Resets the authorization state once its snackbar or error dialog has been handled.
    val onFinishFleetVehicleAuthorization = remember(viewModel) {
        { viewModel.onResetFleetVehicleAuthorisationState() }
    }

    // Arguments are positional; onShowPinStateInvalidAction and onNavigateToPinActivity share the
    // type (PinInvalidState?) -> Unit, so swapping them would still compile.
    FleetSearchScreenContent(
        detailsState,
        viewModel.state.value,
        snackBarHostState,
        pagingSearchFleetItems,
        onShowFleetInfoDialog,
        onFleetInfoVisibilityAction,
        onSearchFleet,
        onShowError,
        onTriggerFleetVehicleAuthorization,
        onFinishFleetVehicleAuthorization,
        onShowPinStateInvalidAction,
        onNavigateToPinActivity,
    )
}

/**
 * Stateless content that draws only from the two states and the paging items passed in, and
 * reports every user action through the callbacks; the preview relies on this to render without
 * view models.
 */
@Composable
internal fun FleetSearchScreenContent(
    state: FleetDetailsState,
    garageState: GarageState,
    snackBarHostState: MBSnackBarHostState,
    pagingSearchFleetItems: LazyPagingItems<FleetSearchCardItemContentData>,
    onShowFleetInfoDialog: Boolean,
    onFleetInfoVisibilityAction: (Boolean) -> Unit,
    onSearchFleet: (keyword: String) -> Unit,
    onShowError: (showError: Boolean) -> Unit,
    onTriggerFleetVehicleAuthorization: (FleetVehicleAuthorization) -> Unit,
    onFinishFleetVehicleAuthorization: () -> Unit,
    onShowPinStateInvalidAction: (PinInvalidState?) -> Unit,
    onNavigateToPinActivity: (PinInvalidState?) -> Unit,
) {
    val fleetNavigator = LocalNavigation.current.garageNavigator
    val coroutineScope = rememberCoroutineScope()
    // Saved with TextFieldValue.Saver so the text and selection survive configuration changes; the
    // text also decides which empty view is shown.
    val searchText = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }
    // Local state for the admin-rights booking hint, written by the cards; plain remember means it
    // is lost on configuration change.
    val fleetBookingUsingAdminRightsData = remember {
        mutableStateOf(FleetBookingUsingAdminRightsData(finOrVin = null, isVisible = false))
    }

    GarageScaffold(
        appBarTitle = state.fleet.fleetName,
        actionIcons = listOf(
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(
                    id = R.drawable.ic_info_filled,
                    contentDescription = stringResource(id = R.string.info_desc),
                ),
                onClick = remember(onFleetInfoVisibilityAction) { { onFleetInfoVisibilityAction(true) } },
            ),
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(
                    id = R.drawable.ic_legal_toolbar,
                    contentDescription = stringResource(id = R.string.legal_title),
                ),
                onClick = remember(fleetNavigator) { { fleetNavigator.openLegal() } },
            ),
        ),
        snackBarHostState = snackBarHostState,
        closeOnBackPress = if (garageState.fleetVehicleAuthorisationState.isVisible) {
            null
        } else {
            false
        },
    ) { contentPadding ->

        if (garageState.fleetVehicleAuthorisationState.showGeneralSnackbar) {
            // The string is resolved during composition because stringResource is composable and
            // cannot be called inside the effect's coroutine.
            val message = stringResource(R.string.garage_generic_vehicles_changed_snackbar_message)
            // Keyed on a constant, so the effect runs once each time this branch enters
            // composition.
            LaunchedEffect(true) {
                showGeneralSnackbar(coroutineScope, snackBarHostState, message)
            }
            // Resetting the flag right away makes the branch leave composition on the next pass,
            // so the snackbar is not triggered again.
            onFinishFleetVehicleAuthorization()
        }

        // A non-null authorization error shows a dialog; when the exception description has no
        // message, the generic error text is used instead.
        garageState.fleetVehicleAuthorisationState.authorizationError?.let { exception ->
            val onDismiss = remember { {} }
            val onOk = remember(onFinishFleetVehicleAuthorization) { onFinishFleetVehicleAuthorization }
            MBDialogBuilder(onDismiss = onDismiss)
                .setTitle(title = stringResource(R.string.general_error_title))
                .setMessage(message = exception.description.message ?: stringResource(R.string.general_error_msg))
                .setPositiveButton(text = stringResource(R.string.general_ok), onClick = onOk)
                .Show()
        }

        Box(
            modifier = Modifier
                .background(colorResource(id = R.color.layer_0))
                .padding(contentPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // While loading, or while any filter is active (filterCount is not 0), no empty view
            // is shown.
            if (state.isLoading || state.filterCount != 0) {
                // show no content
            } else if (searchText.value.text.isEmpty() && state.noVehiclesInFleet) {
                // Shown only when no search has been typed and the fleet itself has no vehicles.
                EmptyScreenView(
                    stringResource(R.string.garage_fleet_search_no_vehicles_title),
                    stringResource(R.string.garage_fleet_search_no_vehicles_description),
                )
            } else if (searchText.value.text.isNotEmpty() && pagingSearchFleetItems.itemCount == 0) {
                // Shown when a search term is present but the pager reports zero items.
                EmptyScreenView(
                    stringResource(R.string.garage_fleet_search_no_vehicles_found_title),
                    stringResource(R.string.garage_fleet_search_no_vehicles_found_description),
                )
            }

            // The empty views come first in the Box, so the list is drawn over them and its header
            // stays usable.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Sticky, so the search field stays pinned while results scroll.
                stickyHeader {
                    fleetSearchHeader(
                        state = state,
                        searchText = searchText,
                        onSearchFleet = onSearchFleet,
                    )
                }
                item {
                    fleetSearchCountItem(state = state)
                }

                // The rows are counted from the pager; no key is supplied, so item identity
                // follows list position.
                items(pagingSearchFleetItems.itemCount) { index ->
                    fleetSearchCardItem(
                        index = index,
                        pagingSearchFleetItems = pagingSearchFleetItems,
                        garageState = garageState,
                        onFinishFleetVehicleAuthorization = onFinishFleetVehicleAuthorization,
                        onTriggerFleetVehicleAuthorization = onTriggerFleetVehicleAuthorization,
                        state = state,
                        fleetBookingUsingAdminRightsData = fleetBookingUsingAdminRightsData,
                    )
                }

                // Only append loading adds a trailing spinner row; refresh and prepend states add
                // nothing here.
                if (pagingSearchFleetItems.loadState.append is LoadState.Loading) {
                    item {
                        loadingItem()
                    }
                }
            }

            // Confirmation hint shown when a card reports that a vehicle is already in use and
            // admin rights are needed to book it.
            if (fleetBookingUsingAdminRightsData.value.isVisible) {
                val onDismiss = remember { {} }
                // Keyed on state so the company and fleet IDs are current; finOrVin is read when
                // the button is clicked, not when the lambda is remembered.
                val onBookClick = remember(onTriggerFleetVehicleAuthorization, state) {
                    {
                        // With a null finOrVin nothing is sent, but the hint is still hidden
                        // below.
                        fleetBookingUsingAdminRightsData.value.finOrVin?.let { finOrVin ->
                            onTriggerFleetVehicleAuthorization(
                                FleetVehicleAuthorization(
                                    companyId = state.fleet.companyId,
                                    fleetId = state.fleet.fleetId,
                                    finOrVin = finOrVin,
                                    type = FleetVehicleAuthorizationType.BOOK,
                                ),
                            )
                        }
                        // Resetting to null and invisible closes the hint after the booking
                        // request.
                        fleetBookingUsingAdminRightsData.value = FleetBookingUsingAdminRightsData(finOrVin = null, isVisible = false)
                    }
                }
                val onCancelHint = remember { { fleetBookingUsingAdminRightsData.value = FleetBookingUsingAdminRightsData(finOrVin = null, isVisible = false) } }
                MBDialogBuilder(onDismiss = onDismiss)
                    .setTitle(title = stringResource(R.string.general_hint))
                    .setMessage(message = stringResource(R.string.fleet_list_book_already_in_use_vehicle_alert_text))
                    .setPositiveButton(text = stringResource(R.string.general_ok), onClick = onBookClick)
                    .setNegativeButton(text = stringResource(R.string.general_no), onClick = onCancelHint)
                    .Show()
            }

            if (onShowFleetInfoDialog) {
                FleetDetailsInfoDialog(
                    state = state,
                    onFleetInfoVisibilityAction = onFleetInfoVisibilityAction,
                )
            }

            if (state.showError) {
                val onDismiss = remember { {} }
                // OK passes false to onShowError, which clears state.showError and closes the
                // dialog.
                val onErrorOkClick = remember(onShowError) { { onShowError(false) } }
                MBDialogBuilder(onDismiss = onDismiss)
                    .setTitle(title = stringResource(R.string.general_error_title))
                    .setMessage(message = stringResource(R.string.general_error_msg))
                    .setPositiveButton(text = stringResource(R.string.general_ok), onClick = onErrorOkClick)
                    .Show()
            }

            // While authorization is running, the empty BackHandler swallows back presses and a
            // full-size surface dims the screen with 50 percent black behind the overlay.
            if (garageState.fleetVehicleAuthorisationState.isVisible) {
                BackHandler(onBack = {})
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f)),
                    color = Color.Transparent,
                ) {
                    FleetSearchOverlay(garageState)
                }
            }
            // The title, description and button texts all come from the particular PinInvalidState
            // value.
            garageState.pinStateInvalid?.let { invalidState ->
                val title = stringResource(invalidState.getTitleResId())
                val description = stringResource(invalidState.getDescriptionResId())
                val closeButtonText = stringResource(invalidState.getCloseButtonResId())
                val settingsButtonText = stringResource(invalidState.getSettingsButtonResId())

                val onPinDismiss = remember { {} }
                // Keyed on garageState and reading its pinStateInvalid when clicked, so the
                // settings action opens the pin activity with the current invalid state.
                val onSettings = remember(onNavigateToPinActivity, garageState) { { onNavigateToPinActivity(garageState.pinStateInvalid) } }
                // Passing null clears the pin state and closes the dialog.
                val onClose = remember(onShowPinStateInvalidAction) { { onShowPinStateInvalidAction(null) } }
                MBDialogBuilder(onDismiss = onPinDismiss)
                    .setTitle(title = title)
                    .setMessage(message = description)
                    .setPositiveButton(
                        text = settingsButtonText,
                        onClick = onSettings,
                    )
                    .setNegativeButton(
                        text = closeButtonText,
                        onClick = onClose,
                    )
                    .Show()
            }
        }
    }
}

/**
 * Chooses the singular template only when the count is exactly 1; 0, 2 or any other value takes
 * the plural one, and the count is passed as the format argument, so 1 gives the singular text and
 * 0 the plural.
 */
@Composable
internal fun getVehicleCountText(vehicleCount: Int): String {
    val templateRes = if (vehicleCount == 1) {
        R.string.fleet_search_vehicle_in_fleet
    } else {
        R.string.fleet_search_vehicles_in_fleet
    }
    return stringResource(templateRes, vehicleCount)
}

/**
 * Preview of the content with two identical cards and no-op callbacks.
 */
@Suppress("detekt:MagicNumber")
@ThemePreviews
@Composable
private fun FleetSearchScreenPreview(
    @PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection,
) {
    val pagingData = androidx.paging.PagingData.from(
        listOf(
            FleetSearchCardItemContentData(
                finOrVin = "ANOTHERFINORVIN",
                modelName = "Mercedes-Benz EQS 580 4MATIC SUV",
                licensePlate = "BB-XY 1927",
            ),
            FleetSearchCardItemContentData(
                finOrVin = "ANOTHERFINORVIN",
                modelName = "Mercedes-Benz EQS 580 4MATIC SUV",
                licensePlate = "BB-XY 1927",
            ),
        ),
    )

    // filterCount is 2, so the first branch of the empty-view check runs and no empty view appears
    // under the cards.
    val fleetState = FleetDetailsState(
        fleet = Fleet(
            1,
            "Fleets Fleets, Everywhere!",
            emptyList(),
            "Some Company Name",
            null,
            emptyList(),
            "1",
            emptyList(),
        ),
        searchVehiclesInFleet = flowOf(pagingData),
        filterCount = 2,
    )
    // The layout direction comes from LayoutDirectionProvider, so the preview renders once for
    // each direction it supplies.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        MBUiDesignTheme {
            FleetSearchScreenContent(
                state = fleetState,
                garageState = GarageState(),
                snackBarHostState = MBSnackBarHostState(),
                pagingSearchFleetItems = flowOf(pagingData).collectAsLazyPagingItems(),
                onShowFleetInfoDialog = false,
                onFleetInfoVisibilityAction = {},
                onSearchFleet = {},
                onShowError = {},
                onTriggerFleetVehicleAuthorization = {},
                onFinishFleetVehicleAuthorization = {},
                onShowPinStateInvalidAction = {},
                onNavigateToPinActivity = {},
            )
        }
    }
}
