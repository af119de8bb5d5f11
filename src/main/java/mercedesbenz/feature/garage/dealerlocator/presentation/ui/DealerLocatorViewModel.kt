/*
 * Drives a dealer search screen that combines a dealer list, a map with markers and a detail
 * sheet. Text queries, the visible map area and a near-me request each feed their own flow. Every
 * one of these ends in searchDealers, which fetches through the dealer locator interactor and
 * turns the results into DealerItem rows and map markers. One DealerLocatorState flow holds the
 * list, the selection, dialog flags and marker bookkeeping; manageMarkers diffs markers against
 * addedMarkers, and updateMarkerBitmap swaps single icons on the shared map provider. Saving or
 * removing a dealer goes through the vehicle info interactor and is reported on
 * dealerActivityResult.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadiusUnit
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.mapprovider.model.BoundingBox
import mercedesbenz.feature.common.mapprovider.model.GeoCoordinate
import mercedesbenz.feature.common.mapprovider.model.Marker
import mercedesbenz.feature.common.permissions.PermissionComposeInteractor
import mercedesbenz.feature.common.utils.extensions.formatOpeningHours
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.common.utils.provider.LocationProvider
import mercedesbenz.feature.garage.configuration.MBGarage
import mercedesbenz.feature.garage.constants.DEALER_SEARCH_DEBOUNCE_DURATION_MS
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerActivityResult
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerSearchCriteria
import mercedesbenz.feature.garage.dealerlocator.presentation.data.EmptyPageState
import mercedesbenz.feature.garage.dealerlocator.presentation.data.ZoomToConfiguration
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.DealerLocatorAutoFilledText
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.PermissionTrigger
import mercedesbenz.feature.garage.dealerlocator.presentation.provider.MarkerBitmapProvider
import mercedesbenz.feature.garage.interactor.DealerLocatorInteractor
import mercedesbenz.feature.garage.utils.extensions.mapToDealer

/**
 * View model class for DealerLocator
 */
class DealerLocatorViewModel(
    val dealerLocatorInteractor: DealerLocatorInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    val permissionComposeInteractor: PermissionComposeInteractor,
    val markerBitmapProvider: MarkerBitmapProvider,
    val stringProvider: StringProvider,
    private val dealerActivities: DealerActivities?,
    private val vinOrFin: String?,
    dealerDetails: VehicleDealer? = null,
    lastIsSystemInDarkTheme: Boolean,
) : ViewModel() {

    // region general
    private val _dealerActivityResult = MutableStateFlow<DealerActivityResult?>(null)
    /**
     * Stays null until persistDealers or onFinishDealerRemoval succeeds; it then holds
     * DealerUpdated or DealerRemoved with the vehicle identifier, for the caller to read.
     */
    val dealerActivityResult: StateFlow<DealerActivityResult?> = _dealerActivityResult

    /**
     * The feature toggle is read once here, defaulting to false, so a toggle change after
     * construction does not reach this screen. dealerDetails seeds the single-dealer detail view
     * that setDealerDetailsFlow opens from init.
     */
    private val _state: MutableStateFlow<DealerLocatorState> = MutableStateFlow(
        DealerLocatorState(
            dealerActivity = dealerActivities,
            dealerDetailFeatureEnabled = MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-dealer-locator-details-page", false),
            dealerDetails = dealerDetails,
        )
    )
    /**
     * Single source of UI state; the list, the marker diff sets, zoom and bounding box requests,
     * and all dialog flags are updated through _state so the UI sees one consistent snapshot.
     */
    val state: StateFlow<DealerLocatorState> = _state.asStateFlow()

    /**
     * Theme the current marker bitmaps were drawn for. manageMarkers only redraws icons for a
     * theme change when the value passed in differs from this one, and it then stores the new
     * value here.
     */
    private var lastIsSystemInDarkTheme: Boolean = lastIsSystemInDarkTheme

    /**
     * Held in Compose state so the same host instance survives recompositions; snackbarHost reads
     * it back.
     */
    private val snackbarHostState = mutableStateOf(value = MBSnackBarHostState())
    val snackbarHost: MBSnackBarHostState
        get() = snackbarHostState.value

    /**
     * Set only by requestLocationPermission. Until a check has found fine and coarse location
     * granted, updateUserPositionWithLocationProvider does nothing.
     */
    private var isLocationGranted = false

    /**
     * Non-null while the UI should show a permission request for the given trigger.
     * onPermissionRequestHandled resets it to null, which lets the same trigger be emitted again
     * later, because a StateFlow does not re-emit an equal value.
     */
    private val _requestPermissionEvent = MutableStateFlow<PermissionTrigger?>(null)
    val requestPermissionEvent: StateFlow<PermissionTrigger?> = _requestPermissionEvent
    // endregion

    // region search
    private val searchQueryFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Null until the first area search; the collector filters nulls out.
     */
    private val searchInAreaQueryFlow: MutableStateFlow<DealerSearchArea?> = MutableStateFlow(null)
    /**
     * No replay, so a radius emitted before the collector starts is not kept for later.
     */
    private val searchNearMeQueryFlow: MutableSharedFlow<DealerSearchRadius?> = MutableSharedFlow(replay = 0)
    /**
     * The fetch launched last. searchDealers cancels it before starting a new one so an older
     * response can never overwrite newer results.
     */
    private var searchJob: Job? = null
    // endregion

    // region map
    private var locationProvider: LocationProvider? = null
    /**
     * Last known device position, read by all three search collectors. While null, query and area
     * searches are sent without a position and near-me searches are skipped.
     */
    private var userPosition: DealerGeoCoordinates? = null
    /**
     * Id of the dealer highlighted in list and map; onDealerSelection needs the previous value to
     * restore that dealer's marker icon.
     */
    private var currentlySelectedDealerId: String? = null

    // endregion

    init {
        // Removes markers left on the shared map provider so they cannot mix with this screen's
        // marker bookkeeping, which starts empty.
        MBGarage.sdkMapProvider?.clearAllMarkers()
        // Text search: typing only triggers a fetch once input has paused for the debounce time.
        // collectLatest drops a pending search when a newer query arrives, and an empty query
        // never fetches, so clearing the field keeps the current results.
        viewModelScope.launch {
            searchQueryFlow
                .debounce(DEALER_SEARCH_DEBOUNCE_DURATION_MS)
                .distinctUntilChanged()
                .collectLatest { query ->
                    if (query.isNotEmpty()) {
                        // userPosition is read at emission time, so the position refreshed by
                        // searchDealersByString is already applied.
                        searchDealers(
                            DealerSearchCriteria.ByQuery(userPosition = userPosition, query = query),
                        )
                    }
                }
        }

        // Area search: only non-null areas are searched. Because equal areas are not re-emitted,
        // searchDealersByArea calls searchDealers itself for a repeat of the same area.
        viewModelScope.launch {
            searchInAreaQueryFlow
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { searchArea ->
                    searchDealers(DealerSearchCriteria.BySearchArea(userPosition = userPosition, searchArea = searchArea))
                }
        }

        // Near-me search: each non-null radius starts a search around the current userPosition. If
        // no position is known yet, nothing happens and the loading state is left unchanged.
        viewModelScope.launch {
            searchNearMeQueryFlow
                .filterNotNull()
                .collectLatest { radius ->
                    userPosition?.let { searchDealers(DealerSearchCriteria.NearMe(userPosition = it, radius = radius)) }
                }
        }
        // Runs after the three collectors are launched; it only changes state when the details
        // toggle is on and a dealer was passed in.
        setDealerDetailsFlow()
    }

    /**
     * Must be called by the UI before updateUserPositionWithLocationProvider can do anything;
     * until then the provider is null and the call is skipped.
     */
    fun setLocationProvider(provider: LocationProvider) {
        locationProvider = provider
    }

    /**
     * Fallback position source, used when the map provider has no user position. On success the
     * double coordinates are narrowed to floats for DealerGeoCoordinates; on failure the
     * provider-disabled error is shown.
     */
    fun updateUserPositionWithLocationProvider() {
        if (isLocationGranted) {
            locationProvider?.let { locationProvider ->
                locationProvider.getCurrentLocation(
                    { location ->
                        userPosition = DealerGeoCoordinates(latitude = location.latitude.toFloat(), longitude = location.longitude.toFloat())
                    },
                    {
                        // Also clears the loading flag, because showNoLocationProviderEnabledError
                        // resets isLoadingBySearchQuery.
                        showNoLocationProviderEnabledError(true)
                    },
                )
            }
        }
    }

    /**
     * Checks fine and coarse location together. If the check fails, the UI is asked to request
     * permission through requestPermissionEvent. Only when both are granted is onPermissionGranted
     * run, and it runs inside the coroutine, after the check.
     */
    fun requestLocationPermission(context: Context, permissionTrigger: PermissionTrigger, onPermissionGranted: (() -> Unit)? = null) {
        viewModelScope.launch {
            val isPermissionGranted = permissionComposeInteractor.arePermissionsGranted(
                context,
                permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )

            // Resets the grant flag as well, so a permission revoked since the last check stops
            // the location provider path.
            if (!isPermissionGranted) {
                isLocationGranted = false
                _requestPermissionEvent.value = permissionTrigger
            } else {
                isLocationGranted = true
                onPermissionGranted?.invoke()
            }
        }
    }

    /**
     * The UI calls this after showing the system dialog; otherwise the stale trigger would stay in
     * the flow.
     */
    fun onPermissionRequestHandled() {
        _requestPermissionEvent.value = null
    }

    /**
     * Returns to the empty start screen. Because the marker bookkeeping sets are emptied along
     * with the map, the next manageMarkers call treats every marker as new.
     */
    fun showStartSearchScreen() {
        MBGarage.sdkMapProvider?.clearAllMarkers()
        _state.update {
            it.copy(
                dealers = emptyList(),
                isLoadingBySearchQuery = false,
                emptyPageState = EmptyPageState.START_SEARCH,
                addedMarkers = mutableSetOf(),
                markersToRemove = emptySet(),
                markersToAdd = emptySet(),
                boundingBox = null,
            )
        }
    }

    /**
     * Refreshes the position before the query goes into the debounced flow, so the collector reads
     * the newest position. Surrounding whitespace is trimmed first, so "  Berlin " and "Berlin"
     * count as one query and the second causes no fetch.
     */
    fun searchDealersByString(searchString: String) {
        updateUserPositionWithMapProvider()
        MBLoggerKit.d("Searching dealer by query: $searchString")
        searchQueryFlow.value = searchString.trim()
    }

    /**
     * Searches the part of the map that is currently visible. Without a map provider, or when it
     * reports no visible area, nothing happens.
     */
    fun searchDealersByArea() {
        val visibleArea = MBGarage.sdkMapProvider?.getVisibleArea()
        if (visibleArea == null) {
            MBLoggerKit.d("Visible area for dealer search is null")
            return
        }
        updateUserPositionWithMapProvider()
        MBLoggerKit.d("Searching dealer in area: $visibleArea")
        // The map's double corners are narrowed to floats. That narrowed area is also what the
        // equality check below compares against the last searched area.
        val searchArea = DealerSearchArea(
            northWestCorner = DealerGeoCoordinates(latitude = visibleArea.northWest.latitude.toFloat(), longitude = visibleArea.northWest.longitude.toFloat()),
            southEastCorner = DealerGeoCoordinates(latitude = visibleArea.southEast.latitude.toFloat(), longitude = visibleArea.southEast.longitude.toFloat()),
        )
        // The state flow does not emit an equal area again, so the same area is searched directly.
        if (searchInAreaQueryFlow.value == searchArea) {
            searchDealers(DealerSearchCriteria.BySearchArea(userPosition = userPosition, searchArea = searchArea))
        } else {
            searchInAreaQueryFlow.value = searchArea
        }
    }

    /**
     * Launched because emit suspends. The radius is fixed at DEFAULT_RADIUS kilometres, and the
     * search runs around userPosition as it stands once the collector receives the radius.
     */
    fun searchDealersNearMe() {
        viewModelScope.launch {
            // Emitting null first lets the same radius trigger a new search
            searchNearMeQueryFlow.emit(null)
            updateUserPositionWithMapProvider()
            searchNearMeQueryFlow.emit(DealerSearchRadius(radius = DEFAULT_RADIUS, radiusUnit = DealerSearchRadiusUnit.KM))
        }
    }

    /**
     * Prefers the map provider's user position. Only when the provider or its position is missing
     * does it fall back to the location provider, which needs a granted permission.
     */
    private fun updateUserPositionWithMapProvider() {
        MBGarage.sdkMapProvider?.getUserPosition()?.let { position ->
            userPosition = DealerGeoCoordinates(latitude = position.latitude.toFloat(), longitude = position.longitude.toFloat())
        } ?: updateUserPositionWithLocationProvider()
    }

    /**
     * Splits the criteria into the interactor's separate parameters. Only ByQuery supplies a
     * query, only NearMe a radius and only BySearchArea an area; every variant carries a position,
     * which may be null except for NearMe.
     */
    private fun searchDealers(searchCriteria: DealerSearchCriteria) {
        val query =
            when (searchCriteria) {
                is DealerSearchCriteria.ByQuery -> searchCriteria.query
                else -> null
            }

        val userPosition =
            when (searchCriteria) {
                is DealerSearchCriteria.ByQuery -> searchCriteria.userPosition
                is DealerSearchCriteria.BySearchArea -> searchCriteria.userPosition
                is DealerSearchCriteria.NearMe -> searchCriteria.userPosition
            }

        val radius =
            when (searchCriteria) {
                is DealerSearchCriteria.NearMe -> searchCriteria.radius
                else -> null
            }

        val searchArea =
            when (searchCriteria) {
                is DealerSearchCriteria.BySearchArea -> searchCriteria.searchArea
                else -> null
            }

        // Cancelling here, before the new launch, means at most one fetch at a time can update the
        // state.
        searchJob?.cancel() // Cancel previous job if running
        searchJob = viewModelScope.launch {
            // Clearing emptyPageState hides the start or no-results page while loading; the
            // success or failure handler resets the loading flag.
            _state.update {
                it.copy(isLoadingBySearchQuery = true, emptyPageState = null)
            }
            // The interactor returns a flow, and each result it emits replaces the list. A failure
            // keeps the current dealers but sets searchFailed, which stays set until
            // onResetDealerSearchFailure.
            dealerLocatorInteractor.fetchDealersAwait(
                searchQuery = query,
                devicePosition = userPosition,
                searchRadius = radius,
                searchArea = searchArea,
                activity = dealerActivities,
                vin = vinOrFin,
            ).collectLatest { fetchResult ->
                fetchResult
                    .onSuccess { dealers -> handleDealerLocatorSuccessResult(dealers, query ?: "") }
                    .onFailure { _state.update { it.copy(isLoadingBySearchQuery = false, searchFailed = true) } }
            }
        }
    }

    /**
     * Builds one DealerItem per dealer: a list icon from its activities, a map marker when it has
     * coordinates, formatted opening hours and a persist callback. The state is stored first and
     * the markers reconciled afterwards, because manageMarkers reads the dealers from the state.
     */
    private fun handleDealerLocatorSuccessResult(dealerLocatorResponse: List<Dealer>, query: String) {
        val dealersList =
            adjustCoordinatesIfDuplicate(dealerLocatorResponse).map { dealer ->
                val drawable =
                    dealer.activities?.let {
                        // The list icon is always the unselected variant here; onDealerSelection
                        // later switches it for the selected dealer.
                        getMarkerIcon(
                            list = it,
                        )
                    } ?: mercedesbenz.feature.garage.R.drawable.base_pin

                // Dealers without coordinates get no marker; they still appear in the list and are
                // left out of the map diff and bounding box.
                val marker =
                    dealer.geoCoordinates?.let { coordinate ->
                        Marker(
                            id = dealer.id,
                            icon = markerBitmapProvider.getMarkerBitmap(dealer.activities),
                            position =
                            GeoCoordinate(
                                latitude = coordinate.latitude.toDouble(),
                                longitude = coordinate.longitude.toDouble(),
                            ),
                            onSelection = { onDealerSelection(dealer.id, animateScrollToItem = true) },
                        )
                    }

                // Opening hours are rewritten for display before the copy goes into the item, so
                // details hold display text.
                val dealer = dealer.copy(
                    openingHours = dealer.formatOpeningHours(stringProvider),
                )

                // Tapping a marker selects the dealer with list scrolling; the persist callback
                // lets a row save dealers for the vehicle.
                DealerItem(
                    markerIcon = drawable,
                    marker = marker,
                    details = dealer,
                    onPersistDealer = ::persistDealers,
                )
            }

        _state.update {
            it.copy(
                dealers = dealersList,
                emptyPageState = if (dealersList.isEmpty()) EmptyPageState.NO_RESULTS else null,
                isLoadingBySearchQuery = false,
            )
        }
        // Passing the stored theme means the icon-redraw branch of manageMarkers is skipped and
        // only the marker diff runs.
        manageMarkers(isSystemInDarkTheme = lastIsSystemInDarkTheme)
    }

    /**
     * Opens straight into the detail view of the given dealer when the toggle is on. The list then
     * holds only that dealer.
     */
    private fun setDealerDetailsFlow() {
        if (!_state.value.dealerDetailFeatureEnabled) return
        val dealerDetails = _state.value.dealerDetails ?: return
        // Fills in the list, detail flag and selection first, so the UI can show the sheet before
        // any marker exists.
        val item = dealerDetails.toDealerItem() ?: return

        _state.update {
            it.copy(
                dealers = listOf(item),
                showDealerDetail = true,
                selectedDealer = item,
            )
        }

        viewModelScope.launch {
            // Markers are reconciled before the selection because updateMarkerBitmap only changes
            // markers already in addedMarkers; selecting first would leave the map icon unchanged.
            delay(500)
            manageMarkers(isSystemInDarkTheme = lastIsSystemInDarkTheme)
            onDealerSelection(dealerId = item.details.id, animateScrollToItem = true)
        }
    }

    /**
     * Turns a vehicle's stored dealer into a list item that is already selected. Its activities
     * come from its role: SALES gives [SALES], SERVICE gives [SERVICE], and UNKNOWN or null give
     * an empty list, which yields the base pin.
     */
    private fun VehicleDealer.toDealerItem(): DealerItem? {
        val activities = listOfNotNull(
            when (role) {
                DealerRole.SALES -> DealerActivities.SALES
                DealerRole.SERVICE -> DealerActivities.SERVICE
                DealerRole.UNKNOWN, null -> null
            },
        )

        // A marker is built only when the merchant has both latitude and longitude; if either is
        // missing, the let block returns null and the item has no marker.
        val marker =
            this.merchant?.coordinates?.let { coordinates ->
                val latitude = coordinates.latitude ?: return@let null
                val longitude = coordinates.longitude ?: return@let null

                return@let Marker(
                    id = dealerId,
                    position = GeoCoordinate(latitude, longitude),
                    icon = markerBitmapProvider.getMarkerBitmap(activities),
                    onSelection = { onDealerSelection(dealerId = this.dealerId, animateScrollToItem = true) },
                )
            }

        val iconId = getMarkerIcon(activities)
        val dealerData = this.mapToDealer()
        return DealerItem(
            markerIcon = iconId,
            marker = marker,
            details = dealerData,
            isSelected = true,
        )
    }

    /**
     * Keeps markers at identical coordinates from hiding each other by nudging each repeat
     * sideways in longitude. Counts are keyed by the original coordinate, so with four dealers at
     * one point the first stays put, the second moves by +0.0001, the third by −0.0002 and the
     * fourth by +0.0002.
     */
    private fun adjustCoordinatesIfDuplicate(dealers: List<Dealer>): List<Dealer> {
        val coordinateCounts = mutableMapOf<Pair<Float, Float>, Int>()

        return dealers.map { dealer ->
            var dealer = dealer
            dealer.geoCoordinates?.let { coordinate ->
                val key = Pair(coordinate.latitude, coordinate.longitude)
                val count = coordinateCounts.getOrDefault(key, 0)
                if (count > 0) {
                    // With count 1 this gives +1; with count 2 it gives −1.
                    val offsetMultiplier = if (count % 2 == 0) -1 else 1 // Alternate left/right
                    // Integer division makes pairs share a distance: count 1 gives 0.0001, counts
                    // 2 and 3 give 0.0002, and count 4 gives 0.0003.
                    val offset = 0.0001f * ((count / 2) + 1) // Increment offset based on duplicates
                    dealer =
                        dealer.copy(
                            geoCoordinates =
                            coordinate.copy(
                                longitude =
                                coordinate.longitude +
                                        offsetMultiplier * offset,
                            ),
                        )
                }
                // Stored under the unshifted key, so the next duplicate still matches this point;
                // dealers without coordinates are passed through and not counted.
                coordinateCounts[key] = count + 1
            }
            dealer
        }
    }

    /**
     * This method is triggered whenever dealers are selected from the bottom sheet or from the map markers.
     * Besides of the selection of a dealer, marker are also updated.
     */
    fun onDealerSelection(dealerId: String, animateScrollToItem: Boolean) {
        // Saved before overwriting so that after the state update the old dealer's map marker can
        // be reset.
        val previousSelectedId = currentlySelectedDealerId
        currentlySelectedDealerId = dealerId

        // The flag is read once and applied to showDealerDetail below, so with the toggle on, each
        // selection also opens the detail sheet.
        val isDealerDetailFeatureEnabled = _state.value.dealerDetailFeatureEnabled

        _state.update {
            val dealers =
                it.dealers.map { dealerItem ->
                    val isSelected = dealerItem.details.id == currentlySelectedDealerId

                    // Dealers without activities fall back to the base pin, whether selected or
                    // not.
                    val iconId =
                        dealerItem.details.activities?.let { activities ->
                            getMarkerIcon(
                                list = activities,
                                isSelected = isSelected,
                            )
                        } ?: mercedesbenz.feature.garage.R.drawable.base_pin

                    // The bitmap uses the selected look only when shouldChangeSelectedMarker
                    // allows it, so in the single-dealer detail view every marker keeps its normal
                    // icon.
                    val marker =
                        dealerItem.marker?.copy(
                            icon = markerBitmapProvider.getMarkerBitmap(dealerItem.details.activities, shouldChangeSelectedMarker(isSelected)),
                        )

                    dealerItem.copy(markerIcon = iconId, marker = marker, isSelected = isSelected)
                }

            // Null when dealerId matches no listed dealer; then nothing is marked selected and
            // selectedDealer is cleared.
            val listItemToScrollInTo = dealers.find { it.isSelected }

            it.copy(
                dealers = dealers,
                animateScrollToItem = animateScrollToItem,
                showDealerDetail = isDealerDetailFeatureEnabled, // while the feature toggle is on, the bottom sheet is always opened
                selectedDealer = listItemToScrollInTo,
            )
        }

        // Looked up after the update so the items carry the new state; the map marker is only
        // changed when it is in addedMarkers.
        val previousSelectedItem = _state.value.dealers.find { it.details.id == previousSelectedId }
        previousSelectedItem?.let { item ->
            updateMarkerBitmap(
                item.details.id,
                markerBitmapProvider.getMarkerBitmap(item.details.activities, isSelected = false),
            )
        }

        // Highlights the new dealer on the map. If it has a marker, a zoomTo request on its
        // position is also placed in the state for the map to act on.
        val currentSelectedItem = _state.value.dealers.find { it.details.id == dealerId }

        currentSelectedItem?.let { item ->
            updateMarkerBitmap(
                item.details.id,
                markerBitmapProvider.getMarkerBitmap(item.details.activities, isSelected = shouldChangeSelectedMarker(true)),
            )
            item.marker?.let { currentMarker ->
                _state.update { state ->
                    state.copy(
                        zoomTo = ZoomToConfiguration(
                            GeoCoordinate(
                                latitude = currentMarker.position.latitude,
                                longitude = currentMarker.position.longitude,
                            ),
                            15.0,
                            true,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Closes the detail sheet and clears the selection. Each selected item gets its unselected
     * list icon and marker bitmap back, both on the map and in the item, and pending zoom and
     * scroll requests are dropped.
     */
    fun dismissDealerDetailPage() {
        currentlySelectedDealerId = null

        _state.update { currentState ->
            val updatedItems =
                currentState.dealers.map { item ->
                    if (item.isSelected) {
                        // when item is selected, deselect it and update its marker icon.
                        updateMarkerBitmap(item.details.id, markerBitmapProvider.getMarkerBitmap(item.details.activities, isSelected = false))

                        // Only the selected items are rebuilt; all others keep their current
                        // items.
                        val iconId =
                            item.details.activities?.let {
                                getMarkerIcon(
                                    list = it,
                                )
                            } ?: mercedesbenz.feature.garage.R.drawable.base_pin
                        val marker =
                            item.marker?.copy(
                                icon = markerBitmapProvider.getMarkerBitmap(item.details.activities, isSelected = false),
                            )

                        item.copy(markerIcon = iconId, marker = marker, isSelected = false)
                    } else {
                        // when the item is not selected, return it as is.
                        item
                    }
                }

            currentState.copy(
                dealers = updatedItems,
                zoomTo = null,
                animateScrollToItem = false,
                showDealerDetail = false,
            )
        }
    }

    /**
     * Also clears the loading flag so the spinner does not stay under the error.
     */
    fun showNoLocationError(showError: Boolean) {
        _state.update { it.copy(isLoadingBySearchQuery = false, showNoLocationError = showError) }
    }

    /**
     * Also reached from the location provider's failure callback in
     * updateUserPositionWithLocationProvider.
     */
    fun showNoLocationProviderEnabledError(showError: Boolean) {
        _state.update { it.copy(isLoadingBySearchQuery = false, showNoLocationProviderEnabledError = showError) }
    }

    // region Marker handling
    private fun manageMarkers(isSystemInDarkTheme: Boolean) {
        // Ensure the map provider exists.
        val mapProvider = MBGarage.sdkMapProvider ?: return

        // capture the current state for this update cycle.
        val currentState = _state.value

        // 1. Check for theme changes and update marker icons.
        //    Runs only when the theme has changed.
        if (lastIsSystemInDarkTheme != isSystemInDarkTheme) {
            // Stored before recomputing, so the diff below compares icons drawn for the new theme.
            lastIsSystemInDarkTheme = isSystemInDarkTheme

            // Calculate the list of markers that need their icons updated for the new theme.
            val markersWithUpdatedIcons =
                currentState.addedMarkers
                    .mapNotNull { existingMarker ->
                        // Find the corresponding dealer item to get the latest data (e.g., selection status)
                        currentState.dealers
                            .find { it.marker?.id == existingMarker.id }
                            ?.let { dealerItem ->
                                existingMarker.copy(
                                    icon = markerBitmapProvider.getMarkerBitmap(
                                        activities = dealerItem.details.activities,
                                        isSelected = shouldChangeSelectedMarker(dealerItem.isSelected),
                                    ),
                                )
                            }
                    }

            // Send the updates to the map provider to update only the icons on the screen.
            mapProvider.updateMarkers(markersWithUpdatedIcons)
        }

        // 2. Reconcile the marker list (added, deleted, updated).
        //    This logic runs after the theme check.

        // Create a fresh list of markers from the current dealer items.
        val allDealerMarkers = currentState.dealers.mapNotNull { item ->
            item.marker?.copy(
                icon = markerBitmapProvider.getMarkerBitmap(
                    activities = item.details.activities,
                    isSelected = shouldChangeSelectedMarker(item.isSelected),
                ),
            )
        }.toSet()

        // Calculate the differences between the old list and the new list.
        val markersToDelete = currentState.addedMarkers - allDealerMarkers
        // By set algebra the final set below equals allDealerMarkers. For example, with
        // addedMarkers {A, B} and new markers {B, C}, A is removed, C is added and {B, C} is
        // stored. Which markers count as equal is decided by Marker equality.
        val markersToAdd = allDealerMarkers - currentState.addedMarkers

        // Create the new list for the state, removing any outdated markers.
        val finalMarkerSet = (currentState.addedMarkers - markersToDelete + markersToAdd).toMutableSet()

        // Calculate the bounding box to fit all new and existing markers.
        val newBoundingBox = calculateBoundingBox(finalMarkerSet)

        // 3. Commit all changes to the state in a single update.
        _state.value = currentState.copy(
            addedMarkers = finalMarkerSet,
            markersToRemove = markersToDelete,
            markersToAdd = markersToAdd,
            boundingBox = newBoundingBox,
        )
    }

    /**
     * Selected styling on map markers is used only when the screen was opened without
     * dealerDetails. In the single-dealer detail view this always returns false.
     */
    private fun shouldChangeSelectedMarker(isDealerSelected: Boolean) =
        isDealerSelected && _state.value.dealerDetails == null

    /**
     * Replaces one marker's icon on the map without a full diff. It does nothing without a map
     * provider or when no marker with that id is in addedMarkers. Writing the new marker back into
     * addedMarkers lets the next manageMarkers diff compare against what the map shows.
     */
    private fun updateMarkerBitmap(markerId: String, newBitmap: Bitmap) {
        val mapProvider = MBGarage.sdkMapProvider ?: return
        val currentState = _state.value

        // Find the specific marker that needs to change.
        val markerToUpdate = currentState.addedMarkers.find { it.id == markerId } ?: return

        // Create an updated version of that marker.
        val updatedMarker = markerToUpdate.copy(icon = newBitmap)

        // Send the change to the map provider.
        mapProvider.updateMarkers(listOf(updatedMarker))

        // Update the `addedMarkers` set for consistency.
        val newAddedMarkers = currentState.addedMarkers.map {
            if (it.id == markerId) {
                updatedMarker
            } else {
                it
            }
        }.toMutableSet()

        // Update _state with the correct set.
        _state.value = currentState.copy(addedMarkers = newAddedMarkers)
    }

    /**
     * Smallest box holding every marker, built from the extremes of latitude and longitude taken
     * separately. For markers at (48.1, 9.2) and (48.8, 11.5) the top left is (48.8, 9.2) and the
     * bottom right is (48.1, 11.5). An empty set gives null, meaning no box.
     */
    private fun calculateBoundingBox(markers: Set<Marker>): BoundingBox? {
        if (markers.isEmpty()) return null

        val sortedMarkersLat = markers.sortedBy { it.position.latitude }
        val sortedMarkersLong = markers.sortedBy { it.position.longitude }

        val topLeft = GeoCoordinate(
            sortedMarkersLat.last().position.latitude, // max latitude
            sortedMarkersLong.first().position.longitude, // min longitude
        )
        val bottomRight = GeoCoordinate(
            sortedMarkersLat.first().position.latitude, // min latitude
            sortedMarkersLong.last().position.longitude, // max longitude
        )

        return BoundingBox(topLeft, bottomRight)
    }
    // endregion

    fun onResetBoundingBox() {
        // The UI calls this after applying a camera move, so the same box or zoom is not applied
        // twice.
        _state.update { it.copy(boundingBox = null, zoomTo = null) }
    }

    fun onResetError() {
        _state.update { it.copy(showError = false) }
    }

    fun onSetAutoFilledData(text: DealerLocatorAutoFilledText?) {
        _state.update { it.copy(autoFilledText = text) }
    }

    /**
     * Cached bitmaps are cleared before manageMarkers so the redrawn icons use the new theme; it
     * does nothing when the theme is unchanged.
     */
    fun onThemeChanged(isSystemInDarkTheme: Boolean) {
        if (lastIsSystemInDarkTheme != isSystemInDarkTheme) {
            markerBitmapProvider.clearCache()
            manageMarkers(isSystemInDarkTheme)
            lastIsSystemInDarkTheme = isSystemInDarkTheme
        }
    }

    fun onResetDealerSearchFailure() {
        _state.value = _state.value.copy(searchFailed = false)
    }

    /**
     * Only opens the confirmation; onFinishDealerRemoval carries out or cancels the removal.
     */
    fun onInitiateDealerRemoval() {
        _state.value = _state.value.copy(showDealerRemovalConfirmation = true)
    }

    /**
     * Stores the dealers a row's save action picked for the vehicle (its FIN or VIN first), refreshes the vehicles and
     * hands the update to the caller, then closes; a failed update shows the error and stays.
     */
    private fun persistDealers(dealers: Pair<String, List<VehicleDealer>>) {
        // The loader is shown before the update starts and is hidden on both outcomes below.
        _state.update { it.copy(showDealerPersistenceLoader = true) }
        viewModelScope.launch {
            // Only DataResult.Success counts as saved; any other result shows the error and leaves
            // the screen open.
            if (vehicleInfoInteractor.updateVehicleDealers(dealers.first, dealers.second) is DataResult.Success) {
                // The vehicle cache is refreshed before the result is published and the screen
                // closed.
                vehicleInfoInteractor.refreshVehiclesCache()
                _dealerActivityResult.value = DealerActivityResult.DealerUpdated(dealers.first)
                _state.update { it.copy(showDealerPersistenceLoader = false, closeDealerLocator = true) }
            } else {
                _state.update { it.copy(showDealerPersistenceLoader = false, showError = true) }
            }
        }
    }

    /**
     * Removal runs only when the user confirmed and the screen was opened for a specific dealer
     * activity. Otherwise only the confirmation dialog is hidden.
     */
    fun onFinishDealerRemoval(proceedRemoval: Boolean) {
        val dealerActivity = _state.value.dealerActivity
        if (proceedRemoval && dealerActivity != null) {
            viewModelScope.launch {
                // The dealer is removed for this vehicle and the activity the screen was opened
                // with; both outcomes hide the confirmation and the progress indicator.
                vehicleInfoInteractor.deleteVehicleDealers(finOrVin = vinOrFin.orEmpty(), activity = dealerActivity)
                    .onSuccess {
                        MBLoggerKit.d("Successfully removed dealer.")
                        _dealerActivityResult.value = DealerActivityResult.DealerRemoved(vinOrFin)
                        _state.update {
                            it.copy(
                                showError = false,
                                closeDealerLocator = true,
                                showDealerRemovalConfirmation = false,
                                showDealerRemovalInProgress = false,
                            )
                        }
                    }.onFailure {
                        MBLoggerKit.e("Failed to remove dealer: $errorMessage")
                        _state.update { state ->
                            state.copy(
                                showError = true,
                                showDealerRemovalConfirmation = false,
                                showDealerRemovalInProgress = false,
                            )
                        }
                    }
            }
            // Set right after the launch, so the progress indicator is shown while the deletion
            // runs.
            _state.value = _state.value.copy(showDealerRemovalInProgress = true)
        } else {
            _state.value = _state.value.copy(showDealerRemovalConfirmation = false)
        }
    }

    /**
     * Picks the list icon from the dealer's activities. SALES and SERVICE together give the
     * combined icon, either one alone gives its own icon, and an empty list gives the base pin.
     * For example, [SALES] with isSelected true gives ic_selected_sales_dealer.
     */
    private fun getMarkerIcon(list: List<DealerActivities>, isSelected: Boolean = false) =
        when {
            list.contains(DealerActivities.SALES) && list.contains(DealerActivities.SERVICE) ->
                if (isSelected) {
                    mercedesbenz.feature.garage.R.drawable.ic_selected_service_and_sales_dealer
                } else {
                    mercedesbenz.feature.garage.R.drawable.ic_service_and_sales_dealer
                }
            list.contains(DealerActivities.SALES) ->
                if (isSelected) {
                    mercedesbenz.feature.garage.R.drawable.ic_selected_sales_dealer
                } else {
                    mercedesbenz.feature.garage.R.drawable.ic_sales_dealer
                }
            list.contains(DealerActivities.SERVICE) ->
                if (isSelected) {
                    mercedesbenz.feature.garage.R.drawable.ic_selected_service_dealer
                } else {
                    mercedesbenz.feature.garage.R.drawable.ic_service_dealer
                }
            else ->
                mercedesbenz.feature.garage.R.drawable.base_pin
        }

    companion object {
        /**
         * Together with DealerSearchRadiusUnit.KM in searchDealersNearMe, near-me searches cover
         * 50 km.
         */
        private const val DEFAULT_RADIUS = 50
    }
}
