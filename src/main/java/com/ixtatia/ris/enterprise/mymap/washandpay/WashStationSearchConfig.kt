/*
 * Configures the category search for wash stations: it sizes the search area, fetches stations for
 * an expanded bounding box, turns the results into list items and map markers, and sorts the list.
 * A fetch first reports the expanded box to the callback and then passes the repository result to
 * handleWashStationResponse. That method fills or empties the list, always dispatches it, and on a
 * non-empty result starts marker work on a separate coroutine. Markers live in
 * WashStationMapManager keyed by the station id string, and list item clicks and marker reuse both
 * look them up by that key. Visibility comes from the injected evaluator, and filtering is
 * switched off.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.copyWithExpanding
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.isAutoSearchAvailable
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.items.WashStationListItem
import com.ixtatia.ris.enterprise.mymap.washandpay.items.WashStationListItemService
import com.ixtatia.ris.enterprise.mymap.washandpay.map.WashStationMapManager
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashAndPayRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WashStationSearchConfig(
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val washStatRepository: WashAndPayRepository,
    private val washStationMapManager: WashStationMapManager,
    private val washStationListItemService: WashStationListItemService,
    private val washStationFeatureVisibilityEvaluator: WashStationFeatureVisibilityEvaluator,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : CategorySearchConfig() {

    /**
     * Gives 30000 when auto search is available and 200000 otherwise.
     */
    override fun getMaxSearchArea(): Int = if (featureVisibilityCheckerAbstraction.isAutoSearchAvailable()) {
        MAX_SEARCH_AREA_AUTO_SEARCH
    } else {
        MAX_SEARCH_AREA_MANUEL_SEARCH
    }

    override suspend fun userUpdatedBoundingBox() {}

    /**
     * Both this method and removeMarkers clear all wash station markers through the map manager.
     */
    override fun handleOldMarkersForSearchTheArea() {
        washStationMapManager.removeWashStationMarkers()
    }

    override fun removeMarkers() {
        washStationMapManager.removeWashStationMarkers()
    }

    override suspend fun fetchPois(
        windowBox: BoundingBox,
        finOrVin: String,
        categorySearchListCallback: CategorySearchListCallback
    ): BoundingBox {
        // Half the diagonal is clamped to 250..2500 and then divided by 1000. Example: a 1000
        // diagonal gives 500, so the box expands by 0.5. An 8000 diagonal gives 4000, which is
        // clamped to 2500, giving 2.5. A 200 diagonal gives 100, which is raised to 250, giving
        // 0.25.
        val newSearchArea = windowBox.copyWithExpanding(
            (windowBox.diagonalDistance * 0.5f)
                .coerceAtLeast(MIN_EXPAND_STATION_SEARCH_AREA_BY_METERS)
                .coerceAtMost(MAX_EXPAND_STATION_SEARCH_AREA_BY_METERS) / METERS_PER_KILOMETER
        )
        // Reported before the network call, so the callback receives the requested area whatever
        // the fetch returns.
        categorySearchListCallback.requestedBoundingBoxReady(newSearchArea)
        handleWashStationResponse(
            washStatRepository.fetchWashStationPois(newSearchArea),
            categorySearchListCallback
        )
        // The caller gets the expanded box, not the original window box.
        return newSearchArea
    }

    private fun handleWashStationResponse(
        baseResponse: MBResult<List<WashStationPoint>>,
        categorySearchListCallback: CategorySearchListCallback
    ) {
        // An empty success and an error both show the same no-result item; only a non-empty
        // success clears and refills the list.
        if (baseResponse is MBResult.Success && baseResponse.data.isEmpty()) {
            categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_wash_stations_no_results)
        } else if (baseResponse is MBResult.Success) {
            categorySearchListCallback.clearPlacesList()

            val markersList = baseResponse.data.map { washStationPoint: WashStationPoint ->
                WashStationListItem(
                    washStationPoint,
                    washStationListItemService,
                    {
                        // The marker is looked up when the item is clicked, not when it is built.
                        // A click that happens before the asynchronous marker creation has added
                        // it finds no entry and does nothing.
                        washStationMapManager.washStationMarkers[washStationPoint.id.toString()]
                            ?.onWashStationPointClicked()
                    }
                )
            }
            categorySearchListCallback.addAllToPlacesList(markersList)
            showWashStationMarkersOnMap(baseResponse.data)
        } else if (baseResponse is MBResult.Error) {
            categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_wash_stations_no_results)
        }
        // Runs on every path, including any result type other than Success or Error.
        categorySearchListCallback.dispatchPlacesList()
    }

    private fun showWashStationMarkersOnMap(washStationPoints: List<WashStationPoint>) =
        coroutineScope.launch {
            val updateMarker = mutableListOf<WashStationPoint>()
            val createMarker = mutableListOf<WashStationPoint>()
            // Stations whose id string already has a marker are updated, and the rest get new
            // markers.
            washStationPoints.forEach { washStationPoint ->
                if (washStationMapManager.washStationMarkers.containsKey(washStationPoint.id.toString())) {
                    updateMarker.add(washStationPoint)
                } else {
                    createMarker.add(washStationPoint)
                }
            }
            washStationMapManager.updateMarker(updateMarker)
            washStationMapManager.createMarker(createMarker)
            // Coordinates come from every marker the manager holds, which can include markers kept
            // from earlier searches.
            val listOfCoordinate = washStationMapManager.washStationMarkers.map { entry ->
                entry.value.washStationPointPoolMapObject.coordinate
            }
            zoomToNearestStationsIfNeeded(listOfCoordinate)
        }

    override fun getVisibilityEvaluator(): CategoryVisibilityEvaluator =
        washStationFeatureVisibilityEvaluator

    companion object {
        // Minimum distance in meters by which the search area is expanded
        private const val MIN_EXPAND_STATION_SEARCH_AREA_BY_METERS = 250f

        // Maximum distance in meters by which the search area is expanded
        private const val MAX_EXPAND_STATION_SEARCH_AREA_BY_METERS = 2500f
        private const val METERS_PER_KILOMETER = 1000.0

        private const val MAX_SEARCH_AREA_AUTO_SEARCH = 30000
        private const val MAX_SEARCH_AREA_MANUEL_SEARCH = 200000
    }
    override fun sortStations(
        stationSorting: StationSorting,
        itemList: List<MultipleRecyclerItem>
    ): List<MultipleRecyclerItem> {
        // Ignores stationSorting, drops any item that is not a WashStationListItem, and orders the
        // rest by ascending sortDistance.
        return itemList.filterIsInstance<WashStationListItem>().sortedBy { it.viewState.sortDistance }

    }

    /**
     * With filtering disabled and an empty quick filter list, the filter and reset overrides below
     * do nothing.
     */
    override fun isFilterFeatureEnabled(): Boolean = false

    override fun getQuickFilter(): List<QuickFilter> = listOf()

    override fun openDetailFilterLeafPage()  {
    }

    override fun updateQuickFilter(filter: QuickFilter) {
    }

    override fun reset() {
    }
}
