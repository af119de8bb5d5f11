/*
 * Turns a search result, a history entry, the device position or the vehicle position into a
 * waypoint of the shared CurrentRoute. It works at the position given by wayPointIndex, which the
 * fragment sets. A picked suggestion only edits a waypoint that already exists; a picked place,
 * device or vehicle entry goes through CurrentRoute.addWayPointAt. After a pick, the screen is
 * closed with navigator.handleBackPressed. Suggestion picks are always saved to search history,
 * while place picks are saved only when the caller asks for it.
 */
package com.ixtatia.ris.enterprise.mymap.ui.routesearch

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.search.SearchAutoSuggestApi
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.items.ShadowGabItem
import com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem
import com.ixtatia.ris.enterprise.shared.tracking.map.RouteEvent
import kotlinx.coroutines.launch

/**
 *  ViewModel class for RouteSearch function which extends the BaseSearchViewModel to use
 *  search and vehicle functionality. It is responsible for interaction between view and backend.
 */
class RouteSearchViewModel(
    private val application: Application,
    addressRepository: AddressRepository,
    apiRepository: SearchApi,
    val searchHistoryRepository: SearchHistoryRepository,
    val autoSuggestApi: SearchAutoSuggestApi,
    locationProvider: LocationProvider,
    vehicleDataProvider: VehicleDataProvider
) : BaseSearchViewModel(
    application,
    addressRepository,
    searchHistoryRepository,
    apiRepository,
    locationProvider,
    vehicleDataProvider
) {

    companion object {
        /**
         * Index of the route's first waypoint. It chooses the pin icon and skips tracking.
         */
        private const val ORIGIN_INDEX = 0
    }

    /**
     * Position in CurrentRoute.waypoints that this search fills in; -1 until the fragment sets it.
     */
    var wayPointIndex: Int = -1

    override var currentScreenState: BottomSheetState

    /**
     * The search field starts focused, and the sheet counts as collapsed until the fragment marks
     * it expanded.
     */
    init {
        hasFocus.value = true
        currentScreenState = BottomSheetState.COLLAPSED
    }

    /**
     * The first lambda runs when a suggestion is picked; the second copies the suggestion's name
     * into the search field and does nothing when the name is null.
     */
    override fun createResultItem(result: AutoSuggestionResult): RouteSearchResultItem {
        return RouteSearchResultItem(
            result,
            { selected ->
                viewModelScope.launch {
                    val geoCoordinate = GeoCoordinate(
                        selected.latitude,
                        selected.longitude
                    )

                    // For such coordinates, the details lookup replaces the coordinate with the
                    // first value it returns. A null fetchAddressId or a null result keeps the
                    // coordinate. An exception drops the whole pick, so no waypoint, history or
                    // navigation change happens.
                    if (geoCoordinate.isOrigin()) {
                        try {
                            selected.fetchAddressId?.let { fetchAddressId ->
                                autoSuggestApi.fetchDetails(fetchAddressId)?.let {
                                    geoCoordinate.update(it.first)
                                }
                            }
                        } catch (e: Exception) {
                            // Skip the selection when the details can't be fetched
                            return@launch
                        }
                    }

                    // This only edits an existing waypoint; when the index is out of range, such
                    // as -1, the edit is skipped, but history is still saved and the screen still
                    // closes.
                    CurrentRoute.waypoints.getOrNull(wayPointIndex)?.also {
                        it.title = selected.name ?: ""
                        it.address = selected.additionalInfo
                        // Index 0 gets the pin icon; every other index gets the destination icon.
                        it.icon = if (wayPointIndex == ORIGIN_INDEX) {
                            R.drawable.ic_location_pin_no_shadow
                        } else {
                            R.drawable.ic_waypoint_destination
                        }
                        it.coordinate = geoCoordinate
                        it.fetchAddressId = selected.fetchAddressId
                    }

                    // History stores the coordinate as it is after any update from the details
                    // lookup.
                    searchHistoryRepository.saveData(
                        PoiDetail(
                            id = selected.id,
                            name = selected.name,
                            coordinate = geoCoordinate,
                            category = selected.category,
                            address = selected.additionalInfo,
                            fetchAddressId = selected.fetchAddressId
                        )
                    )
                    navigator.closeKeyboard()
                    navigator.handleBackPressed()
                }
            },
            { result.name?.let { autoFillSearchText(it) } }
        )
    }

    /**
     * clear() drops whatever initialList holds after the base call, so the list ends up in this
     * order: vehicle, device, a spacer item, then history.
     */
    override fun addPlacesList() {
        super.addPlacesList()
        initialList.apply {
            clear()
            addVehicleLocation()
            addDeviceLocation()
            addItemInitial(ShadowGabItem())
            addHistoryLocations(searchHistoryRepository.loadHistory())
        }
    }

    override fun onBackClicked() {
        super.onBackClicked()
        // Runs after the base handling, so navigation back happens last.
        navigator.handleBackPressed()
    }

    /**
     * Inserts a waypoint of device type at the chosen index; unlike the other pick handlers, this
     * writes no search history.
     */
    override fun onDeviceItemClicked(poiDetail: PoiDetail) {
        CurrentRoute.addWayPointAt(
            wayPointIndex,
            CurrentRoute.createWayPoint(
                application,
                poiDetail.coordinate,
                CurrentRoute.WayPointType.DEVICE,
                poiDetail.name,
                poiDetail.address
            )
        )
        navigator.handleBackPressed()
    }

    /**
     * Same as the device case but with the vehicle type; no history is saved.
     */
    override fun onVehicleItemClicked(poiDetail: PoiDetail) {
        CurrentRoute.addWayPointAt(
            wayPointIndex,
            CurrentRoute.createWayPoint(
                application,
                poiDetail.coordinate,
                CurrentRoute.WayPointType.VEHICLE,
                poiDetail.name,
                poiDetail.address
            )
        )
        navigator.handleBackPressed()
    }

    private fun trackAddWayPoint() {
        // Only non-origin picks are tracked; for example, index 2 logs a RoutePlanning INPUT event
        // with position 2, while index 0 logs nothing.
        if (wayPointIndex != ORIGIN_INDEX) {
            RouteEvent.RoutePlanning(RouteEvent.RouteSelectionType.INPUT, wayPointIndex).trackEvent()
        }
    }

    override fun onLocationItemClicked(
        poiDetail: PoiDetail,
        saveHistory: Boolean
    ) {
        // Tracking happens before the waypoint is added.
        trackAddWayPoint()

        // A null name becomes an empty title, and the icon rule matches the suggestion path.
        CurrentRoute.addWayPointAt(
            wayPointIndex, RouteWaypoint(
                poiDetail.name.orEmpty(),
                poiDetail.address,
                poiDetail.coordinate.copy(),
                if (wayPointIndex == ORIGIN_INDEX) {
                    R.drawable.ic_location_pin_no_shadow
                } else {
                    R.drawable.ic_waypoint_destination
                },
                poiDetail.fetchAddressId
            )
        )
        navigator.handleBackPressed()

        // History is written after navigation back, and only when the caller asks for it.
        if (saveHistory) {
            searchHistoryRepository.saveData(poiDetail)
        }
    }
}
