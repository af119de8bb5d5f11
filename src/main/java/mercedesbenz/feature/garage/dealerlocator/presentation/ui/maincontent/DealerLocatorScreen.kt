/*
 * Hosts a dealer search screen in which a map, driven through the global map provider, sits behind
 * a bottom sheet that holds the search and dealer content. DealerLocatorScreen gets an
 * activity-scoped view model and collects its state and one-off events, such as permission
 * requests, activity results and close requests. It turns those into permission prompts, settings
 * intents and location updates. It then hands the state and view-model callbacks to
 * DealerLocatorScreenContent, which keeps markers, zoom requests and the visible clipping
 * rectangle in step with the map provider and draws dialogs, snackbars and a loader overlay on
 * top. Most map work goes through the nullable MBGarage.sdkMapProvider, so without a provider
 * those steps do nothing and the user position comes from a LocationProvider instead.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerLocatorUseCase
import com.branovex.mbuidesignkit.components.bottomsheet.MBBottomSheetScaffold
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.interoperability.utils.dpToPx
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.mapprovider.model.GeoCoordinate
import mercedesbenz.feature.common.mapprovider.model.Marker
import mercedesbenz.feature.common.permissions.PermissionComposeInteractor
import mercedesbenz.feature.common.permissions.PermissionType
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.extensions.toDealerActivity
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.common.utils.provider.GpsStatusProvider
import mercedesbenz.feature.common.utils.provider.LocationProvider
import mercedesbenz.feature.garage.configuration.MBGarage
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerLocatorSheetState
import mercedesbenz.feature.garage.dealerlocator.presentation.data.determineDealerLocatorSheetState
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.DealerLocatorAutoFilledText
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.PermissionTrigger
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorNavigation
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorUseCase
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorState
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorViewModel
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorViewModelFactory
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer.DealerRemovalDialog
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.common.R as CommonR

/**
 * Scheme joined with the app's package name to build the URI of its system app-details settings
 * page.
 */
private const val URI_PARTS_PACKAGE_SCHEME = "package"

/**
 * Entry composable for the dealer locator. The default view model is stored in the
 * ComponentActivity found from the current context, so it outlives this composable and is shared
 * within that activity. Composition fails with an error if no such activity is found. The factory
 * receives the dealer role converted to activities, a FIN/VIN only when the use case is the
 * WithVehicle variant, the dealer details, and the dark-theme flag at creation time.
 */
@Composable
fun DealerLocatorScreen(
    viewModel: DealerLocatorViewModel = viewModel(
        factory = DealerLocatorViewModelFactory(
            context = LocalContext.current,
            dealerActivities = LocalDealerLocatorUseCase.current?.dealerRole?.toDealerActivity(),
            vinOrFin = (LocalDealerLocatorUseCase.current as? DealerLocatorUseCase.WithVehicle)?.finOrVin,
            dealerDetails = LocalDealerLocatorUseCase.current?.dealerDetails,
            lastIsSystemInDarkTheme = isSystemInDarkTheme()
        ),
        viewModelStoreOwner = findComponentActivity(LocalContext.current)
            ?: error("No ComponentActivity found")
    )
) {
    // Every state change from the view model recomposes the screen and is passed down to the
    // content unchanged.
    val state by viewModel.state.collectAsState()
    val isSystemInDarkTheme = isSystemInDarkTheme()
    val dealerLocatorNavigator = LocalDealerLocatorNavigation.current.dealerLocatorNavigator
    // Holds the trigger of a pending permission request; any non-null value composes the
    // permission prompt below.
    val shouldRequestPermission by viewModel.requestPermissionEvent.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = viewModel.snackbarHost
    // Controls whether the search-in-area control is visible. It is set after a near-me search
    // starts and cleared when search-in-this-area or no auto-filled text is chosen.
    val firstPositionUpdate = remember { mutableStateOf(false) }

    // Remembered, so the same instance survives recompositions and the effect keyed on it runs
    // only once.
    val locationProvider = remember {
        LocationProvider(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    }

    val result by viewModel.dealerActivityResult.collectAsState()
    // Whenever the view model publishes a non-null result, it is handed back to the caller as
    // RESULT_OK with its intent. Nothing happens if the context is not an Activity.
    LaunchedEffect(result) {
        result?.let {
            (context as? Activity)?.setResult(Activity.RESULT_OK, it.toIntent())
        }
    }

    // Runs once on first composition and asks for location permission with the screen-load
    // trigger.
    LaunchedEffect(Unit) {
        viewModel.requestLocationPermission(context = context, permissionTrigger = PermissionTrigger.SCREEN_LOAD)
    }

    LaunchedEffect(locationProvider) {
        viewModel.setLocationProvider(locationProvider)
        if (MBGarage.sdkMapProvider == null) {
            // Without a map provider the user position comes from the location provider
            viewModel.updateUserPositionWithLocationProvider()
        }
    }

    // Only composed when there is no map provider. Each time location services become enabled, the
    // user position is refreshed from the location provider; disabling them is ignored.
    if (MBGarage.sdkMapProvider == null) {
        GpsStatusProvider(
            onLocationEnabled = { viewModel.updateUserPositionWithLocationProvider() },
            onLocationDisabled = {}
        )
    }

    // Re-runs whenever the flag changes and leaves the activity once the flag turns true.
    LaunchedEffect(state.closeDealerLocator) {
        if (state.closeDealerLocator) {
            dealerLocatorNavigator.exitComposeActivity()
        }
    }

    // SETTINGS opens the app's settings page. GRANTED acts only for the near-me trigger: it starts
    // a near-me search when the map provider reports a user position, and otherwise shows the
    // no-location error, which also happens when there is no map provider at all. Any other
    // result, and a grant for the screen-load trigger, changes nothing here. Every result ends
    // with onPermissionRequestHandled.
    if (shouldRequestPermission != null) {
        viewModel.permissionComposeInteractor.RequestPermission(
            permissionType = PermissionType.LOCATION,
            showRationale = true,
            onResult = {
                when (it) {
                    PermissionComposeInteractor.PermissionResult.SETTINGS -> {
                        startSettingsIntent(context)
                    }

                    PermissionComposeInteractor.PermissionResult.GRANTED -> {
                        if (shouldRequestPermission == PermissionTrigger.NEAR_ME_ACTION) {
                            if (MBGarage.sdkMapProvider?.getUserPosition() != null) {
                                firstPositionUpdate.value = true
                                viewModel.searchDealersNearMe()
                            } else {
                                viewModel.showNoLocationError(true)
                            }
                        }
                    }

                    else -> Unit
                }
                viewModel.onPermissionRequestHandled()
            }
        )
    }

    // Saved across activity recreation. The first run of the effect below only flips it to false,
    // so the theme in place at start is not reported. After that, each theme change calls
    // onThemeChanged, and so does the first run after a recreation, because the saved false is
    // restored. Example: the user switches to dark mode, the activity is recreated, the restored
    // flag is false, and onThemeChanged(true) runs.
    val isInitialized = rememberSaveable { mutableStateOf(true) }
    LaunchedEffect(isSystemInDarkTheme) {
        if (isInitialized.value) {
            isInitialized.value = false
        } else {
            viewModel.onThemeChanged(isSystemInDarkTheme)
        }
    }

    DisposableEffect(Unit) {
        onDispose {
        }
    }

    // Connects the stateless content to the view model. The near-me action goes through the
    // permission request with its own trigger and, on grant, marks the first position update
    // before searching.
    DealerLocatorScreenContent(
        state = state,
        snackBarHostState = snackbarHostState,
        isSearchInAreaControlVisible = firstPositionUpdate.value,
        onSearchDealers = viewModel::searchDealersByString,
        onSearchDealersInArea = viewModel::searchDealersByArea,
        onSearchDealersNearMe = {
            viewModel.requestLocationPermission(
                context = context,
                permissionTrigger = PermissionTrigger.NEAR_ME_ACTION,
                onPermissionGranted = {
                    firstPositionUpdate.value = true
                    viewModel.searchDealersNearMe()
                }
            )
        },
        onSelectDealer = { viewModel.onDealerSelection(it.details.id, false) },
        onShowNoLocationError = viewModel::showNoLocationError,
        onShowNoLocationProviderEnabledError = viewModel::showNoLocationProviderEnabledError,
        onResetBoundingBox = viewModel::onResetBoundingBox,
        onSetAutoFilled = {
            viewModel.onSetAutoFilledData(text = it)
            if (it == DealerLocatorAutoFilledText.SEARCH_IN_THIS_AREA) {
                // Choosing search-in-this-area hides the search-in-area control again.
                firstPositionUpdate.value = false
            }
            if (it == null) {
                // Clearing the auto-filled text hides the control and returns the view model to
                // the start search screen.
                firstPositionUpdate.value = false
                viewModel.showStartSearchScreen()
            }
        },
        onDismissDetailPage = viewModel::dismissDealerDetailPage,
        onResetError = viewModel::onResetError,
        onResetSnackBarData = viewModel::onResetDealerSearchFailure,
        onInitiateDealerRemoval = viewModel::onInitiateDealerRemoval,
        onFinishDealerRemoval = viewModel::onFinishDealerRemoval
    )
}

/**
 * Renders the screen from the given state alone and reports user actions through the callbacks, so
 * it can be previewed with a fixed state. Its side effects keep the map provider in step with the
 * state: added and removed markers, bounding-box and point zoom requests, and a clipping rectangle
 * that follows the sheet's offset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DealerLocatorScreenContent(
    state: DealerLocatorState,
    snackBarHostState: MBSnackBarHostState,
    isSearchInAreaControlVisible: Boolean,
    onSearchDealers: (String) -> Unit,
    onSearchDealersInArea: () -> Unit,
    onSearchDealersNearMe: () -> Unit,
    onSelectDealer: (DealerItem) -> Unit,
    onShowNoLocationError: (Boolean) -> Unit,
    onShowNoLocationProviderEnabledError: (Boolean) -> Unit,
    onResetBoundingBox: () -> Unit,
    onSetAutoFilled: (DealerLocatorAutoFilledText?) -> Unit,
    onDismissDetailPage: () -> Unit,
    onResetError: () -> Unit,
    onResetSnackBarData: () -> Unit,
    onInitiateDealerRemoval: () -> Unit,
    onFinishDealerRemoval: (Boolean) -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Sheet mode taken from the layout, used to choose the peek height and the snackbar padding.
    val bottomSheetState = determineDealerLocatorSheetState()
    val dealerLocatorNavigator = LocalDealerLocatorNavigation.current.dealerLocatorNavigator
    // Shared with both parts of the sheet; it starts true and is set back to true on every map
    // movement event.
    val searchInAreaButton = remember { mutableStateOf(true) }
    // Milliseconds passed to the sheet content as the delay for its delayed calls.
    val animationDuration = 300

    val bottomSheetPeekHeight =
        calculateSheetPeekHeight(bottomSheetState, state)
    val searchedMarkersFlow = MBGarage.sdkMapProvider?.mapMovementEvents

    // Keyed on the flow instance, so collection restarts only if the provider exposes a different
    // flow. Without a map provider nothing is collected.
    LaunchedEffect(searchedMarkersFlow) {
        MBGarage.sdkMapProvider?.mapMovementEvents
            ?.collectLatest {
                searchInAreaButton.value = true
            }
    }

    // Runs whenever the removal collection changes and removes each listed marker from the map;
    // without a map provider it does nothing.
    LaunchedEffect(state.markersToRemove) {
        state.markersToRemove.forEach { marker ->
            MBGarage.sdkMapProvider?.removeMarker(marker)
        }
    }

    // Adds the whole markersToAdd collection in a single call each time it changes.
    LaunchedEffect(state.markersToAdd) {
        MBGarage.sdkMapProvider?.addMarkers(state.markersToAdd.toList())
    }

    // Rejecting Hidden together with skipHiddenState keeps the sheet either partially expanded or
    // expanded, so it can never be swiped away.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.PartiallyExpanded,
        confirmValueChange = { it != SheetValue.Hidden },
        skipHiddenState = true
    )
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // Clear the focus once the sheet is collapsed
    LaunchedEffect(scaffoldState.bottomSheetState.currentValue) {
        if (scaffoldState.bottomSheetState.currentValue == SheetValue.PartiallyExpanded) {
            focusManager.clearFocus()
        }
    }

    // Clip the visible map area to the part above the sheet
    LaunchedEffect(scaffoldState.bottomSheetState) {
        // requireOffset throws before the sheet has been laid out, so that failure becomes null
        // here.
        val initialOffset = runCatching {
            scaffoldState.bottomSheetState.requireOffset()
        }.getOrNull()

        // A zero or negative offset falls back to the full screen height in pixels. A positive
        // offset such as 1200.7 px is truncated to 1200.
        val clipBottom = if (initialOffset == null || initialOffset <= 0) {
            dpToPx(context.resources, screenHeight.value.toInt())
        } else {
            max(0, initialOffset.toInt())
        }

        // The initial clipping is applied only when an offset was available. When the offset is
        // null, the computed value is unused and the flow below takes over.
        initialOffset?.let {
            MBGarage.sdkMapProvider?.setVisibleClipping(
                Rect(0, 0, dpToPx(context.resources, screenWidth.value.toInt()), clipBottom)
            )
        }

        // Reads the offset again on every snapshot change, skips nulls, and clamps negative
        // offsets to 0 so the rectangle's bottom is never negative. collect does not return, so
        // this runs for as long as the effect is active.
        snapshotFlow {
            runCatching {
                scaffoldState.bottomSheetState.requireOffset()
            }.getOrNull()
        }.collect { offset ->
            offset?.let {
                MBGarage.sdkMapProvider?.setVisibleClipping(
                    Rect(0, 0, dpToPx(context.resources, screenWidth.value.toInt()), max(0, it.toInt()))
                )
            }
        }
    }

    // The zoom to a bounding box waits until the sheet is partially expanded. After the zoom the
    // request is reset, so it does not repeat on the next change of the sheet.
    LaunchedEffect(scaffoldState.bottomSheetState.currentValue, state.boundingBox) {
        state.boundingBox?.let {
            if (scaffoldState.bottomSheetState.currentValue == SheetValue.PartiallyExpanded) {
                MBGarage.sdkMapProvider?.zoomToArea(it, animate = true)
                onResetBoundingBox()
            }
        }
    }

    // Applies the same wait to a point zoom, using the requested target, zoom level and animation
    // flag, and calls the bounding-box reset callback afterwards.
    LaunchedEffect(scaffoldState.bottomSheetState.currentValue, state.zoomTo) {
        state.zoomTo?.let {
            if (scaffoldState.bottomSheetState.currentValue == SheetValue.PartiallyExpanded) {
                MBGarage.sdkMapProvider?.zoomTo(
                    target = it.geoCoordinate,
                    zoomLevel = it.zoomLevel,
                    animate = it.animate
                )
                onResetBoundingBox()
            }
        }
    }

    if (isSearchInAreaControlVisible) {
        onSetAutoFilled(DealerLocatorAutoFilledText.SEARCH_NEAR_ME)
    }

    // The title follows the dealer activity, with a generic title when none is set.
    val title = when (state.dealerActivity) {
        DealerActivities.SALES -> stringResource(R.string.dealer_locator_title_sales)
        DealerActivities.SERVICE ->
            stringResource(R.string.dealer_locator_title_service)

        null ->
            stringResource(R.string.dealer_locator_title)
    }

    // Bottom padding for the snackbar. It is MBUnit_x0 while the sheet is expanded or in any mode
    // other than Default or Half, and otherwise the peek height, so snackbars sit above the
    // peeking sheet. The value is animated below.
    val bottomSheetAnimatedPeekHeight = when {
        sheetState.currentValue == SheetValue.Expanded ->
            MBUnit_x0

        listOf(DealerLocatorSheetState.Default, DealerLocatorSheetState.Half)
            .contains(bottomSheetState) ->
            bottomSheetPeekHeight

        else ->
            MBUnit_x0
    }
// This function is for making the animated bottom sheet peek height(sheet height) in the app
    val animatedBottomSheetState = animateDpAsState(targetValue = bottomSheetAnimatedPeekHeight)

    // The legal action icon opens the legal page, and the snackbar padding follows the animated
    // peek height.
    DealerLocatorScaffold(
        appBarTitle = title,
        actionIcons = listOf(
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(
                    id = R.drawable.ic_legal_toolbar,
                    contentDescription = stringResource(R.string.dealer_locator_title)
                ),
                onClick = { dealerLocatorNavigator.openLegal() }
            ),
        ),
        snackBarHostState = snackBarHostState,
        snackBarBottomPadding = animatedBottomSheetState.value,
        // Enabled only while the loader is hidden, otherwise left unset
        closeOnBackPress = true.takeIf { !state.showDealerPersistenceLoader },
    ) { paddingValues ->
        if (state.searchFailed) {
            // When a search failure is flagged, focus is cleared, the message is resolved and the
            // failure flag is reset at once. The snackbar is then requested once from a
            // LaunchedEffect, which passes along the remembered coroutine scope.
            focusManager.clearFocus()
            val searchFailedMessage = stringResource(
                id = R.string.dealer_locator_search_failed_snackbar_message
            )
            onResetSnackBarData()
            LaunchedEffect(true) {
                showSearchFailedSnackbar(
                    coroutineScope,
                    snackBarHostState,
                    searchFailedMessage
                )
            }
        }

        // Enabled only while the sheet is expanded, and then collapses it in a coroutine. In any
        // other sheet state this handler is disabled and back presses go to other handlers.
        BackHandler(enabled = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
            when (scaffoldState.bottomSheetState.currentValue) {
                SheetValue.Expanded -> {
                    scope.launch {
                        collapseBottomSheet(scaffoldState)
                    }
                }

                else -> {
                    dealerLocatorNavigator.navigateBack()
                }
            }
        }

        // Later children of the Box are drawn over the scaffold, so dialogs and the loader overlay
        // appear above the map and the sheet.
        Box(Modifier.background(colorResource(id = R.color.layer_0)).fillMaxSize()) {
            MBBottomSheetScaffold(
                sheetState = scaffoldState,
                modifier = Modifier
                    .padding(paddingValues = paddingValues),
                sheetPeekHeight = bottomSheetPeekHeight,

                sheetContent = {
                    BottomSheetContent(
                        state = state,
                        delayedCallsDuration = animationDuration,
                        onDismissDetailPage = onDismissDetailPage,
                        onInitiateDealerRemoval = onInitiateDealerRemoval,
                        scaffoldState = scaffoldState,
                        onSearchDealers = onSearchDealers,
                        onSearchDealersNearMe = onSearchDealersNearMe,
                        onSelectDealer = onSelectDealer,
                        onSetAutoFilled = onSetAutoFilled,
                        searchInAreaButton = searchInAreaButton
                    )
                },
                content = {
                    BottomSheetBottomContent(
                        state = state,
                        onSetAutoFilled = onSetAutoFilled,
                        onSearchDealersInArea = onSearchDealersInArea,
                        searchInAreaButton = searchInAreaButton
                    )
                }
            )

            // Generic error dialog; OK resets the error flag.
            if (state.showError) {
                MBDialogBuilder {}
                    .setTitle(stringResource(id = R.string.general_error_title))
                    .setMessage(stringResource(id = R.string.general_error_msg))
                    .setPositiveButton(
                        text = stringResource(id = R.string.general_ok),
                        onClick = {
                            onResetError()
                        }
                    ).Show()
            }

            // While dealer persistence is in progress, an empty BackHandler consumes back presses
            // and a full-size, half-transparent black layer covers the content. closeOnBackPress
            // is also left unset in this state.
            if (state.showDealerPersistenceLoader) {
                BackHandler {}
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f)),
                    color = Color.Transparent,
                    content = {}
                )
            }

            // OK clears the no-location flag.
            if (state.showNoLocationError) {
                MBDialogBuilder {}
                    .setTitle(stringResource(id = R.string.general_error_title))
                    .setMessage(stringResource(id = R.string.dealer_locator_no_location_error))
                    .setPositiveButton(
                        text = stringResource(R.string.general_ok),
                        onClick = {
                            onShowNoLocationError(false)
                        }
                    ).Show()
            }

            // Both buttons clear the flag, and Settings also opens the system location settings.
            if (state.showNoLocationProviderEnabledError) {
                MBDialogBuilder {}
                    .setTitle(
                        title = stringResource(
                            id = R.string.dealer_locator_location_access_error_title
                        )
                    )
                    .setMessage(
                        message = stringResource(
                            id = R.string.dealer_locator_location_access_error_description
                        )
                    )
                    .setPositiveButton(
                        text = stringResource(CommonR.string.general_settings),
                        onClick = {
                            onShowNoLocationProviderEnabledError(false)
                            startLocationSettingsIntent(context)
                        }
                    )
                    .setNegativeButton(
                        text = stringResource(CommonR.string.general_cancel),
                        onClick = {
                            onShowNoLocationProviderEnabledError(false)
                        }
                    ).Show()
            }

            if (state.showDealerRemovalConfirmation) {
                // The dialog shows an empty name when the dealer details or the merchant are
                // missing.
                DealerRemovalDialog(
                    dealerName = state.dealerDetails?.merchant?.name ?: "",
                    showDealerRemovalInProgress = state.showDealerRemovalInProgress,
                    onFinishDealerRemoval = onFinishDealerRemoval
                )
            }
        }
    }
}

/**
 * Opens this app's system details page through a package-scheme URI built from its package name.
 * FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
 */
private fun startSettingsIntent(context: Context) {
    val uri: Uri = Uri.fromParts(
        URI_PARTS_PACKAGE_SCHEME,
        context.packageName,
        null
    )
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

private fun startLocationSettingsIntent(context: Context) {
    // Opens the system location source settings, again with a new-task flag so any context can
    // start it.
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * Chooses the sheet peek height. Full keeps its own height; otherwise Half is used when any
 * dealers are loaded and Default when the list is empty. Example: mode Default with two dealers
 * gives Half's peek height.
 */
@Composable
private fun calculateSheetPeekHeight(
    bottomSheetState: DealerLocatorSheetState,
    state: DealerLocatorState
): Dp {
    return when {
        bottomSheetState == DealerLocatorSheetState.Full ->
            bottomSheetState.getPeekHeight()

        state.dealers.isNotEmpty() ->
            DealerLocatorSheetState.Half.getPeekHeight()

        else ->
            DealerLocatorSheetState.Default.getPeekHeight()
    }
}

/**
 * Preview with two sample dealers, each with a blank 200 by 100 RGB_565 marker bitmap at
 * coordinate 0,0. It is rendered in the design theme for each layout direction the provider
 * supplies.
 */
@Suppress("UndocumentedPublicFunction")
@ThemePreviews
@Composable
private fun DealerLocatorScreenPreview(
    @PreviewParameter(LayoutDirectionProvider::class)
    layoutDirection: LayoutDirection
) {
    val context = LocalContext.current
    val vectorDrawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.vehicle_image_g_class,
        context.theme
    ) as BitmapDrawable
    val byteArrayOutputStream = ByteArrayOutputStream()
    vectorDrawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

    val dealers = listOf(
        DealerItem(
            marker = Marker(
                id = "",
                icon = Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565),
                position = GeoCoordinate(0.0, 0.0)
            ),
            details = Dealer("1", name = "Dealer 1")
        ),
        DealerItem(
            marker = Marker(
                id = "",
                icon = Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565),
                position = GeoCoordinate(0.0, 0.0)
            ),
            details = Dealer("2", name = "Dealer 2")
        )
    )
    val state = DealerLocatorState(
        dealers = dealers
    )

    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        MBUiDesignTheme {
            // DealerLocatorScreenPreviewContent returns a composable, which the trailing
            // parentheses invoke at once.
            DealerLocatorScreenPreviewContent(
                dealerLocatorState = state
            )()
        }
    }
}
