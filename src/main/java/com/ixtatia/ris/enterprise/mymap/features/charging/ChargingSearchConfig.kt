/*
 * Supplies the charging-station category to the map's category search. It widens the visible map
 * box, asks the charging repository for stations inside it, and post-filters and de-duplicates the
 * answer. It then draws markers and fills the result list through the callback. A counter tags
 * each fetch, so only the latest fetch's response is applied, and only while the charging screen
 * is shown. Feature flags decide which quick filters are offered, and their selection is synced
 * from stored preferences. Errors become no-result messages, and unrecognised errors also produce
 * a log entry and a toast.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.copyWithExpanding
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchItemCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.isAutoSearchAvailable
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.helper.ChargingDataHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChargingSearchConfig : CategorySearchConfig(), KoinComponent {

    companion object {
        private const val TAG = "ChargingSearchConfig"
        /**
         * Insert position for MercedesBranded: the list is [Availability, MaxKw, ...] at that
         * point, so index 1 yields [Availability, MercedesBranded, MaxKw, ...].
         */
        private const val MERCEDES_BRANDED_FILTER_INDEX = 1
        private const val METERS_PER_KILOMETER = 1000.0
        /**
         * Lower and upper clamp, in meters, for how far fetchPois expands the window box before
         * the value is divided by METERS_PER_KILOMETER.
         */
        private const val MIN_EXPAND_STATION_SEARCH_AREA_BY_METERS = 250.0f
        private const val MAX_EXPAND_STATION_SEARCH_AREA_BY_METERS = 2500.0f
        /**
         * Returned by getMaxSearchArea when auto search is available; otherwise the manual value
         * below is used.
         */
        private const val MAX_SEARCH_AREA_AUTO_SEARCH = 30000
        private const val MAX_SEARCH_AREA_MANUEL_SEARCH = 200000
    }

    private val chargingRepository: ChargingApi by inject()
    private val chargingMapManager: ChargingMapManager by inject()
    private val categorySearchItemCreator: CategorySearchItemCreator by inject()
    private val filterManager: ChargingStationFilterManager by inject()
    /**
     * Source of increasing fetch ids; the latest one is copied into chargingRequestIdentifier so
     * stale responses can be recognised.
     */
    private val requestId = AtomicInteger()
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction by inject()
    private val chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider by inject()
    private val mapNavigator: MapNavigator by inject()
    private val preferences: AppPreferences by inject()
    private val chargingErrorMapper: ChargingErrorMapper by inject()
    private val chargingDataHelper: ChargingDataHelper by inject()
    /**
     * Reading the injected checker here resolves it while the object is being constructed.
     */
    private val visibilityEvaluator = ChargingVisibilityEvaluator(featureVisibilityCheckerAbstraction)

    /**
     * Replaced as a whole on each non-empty result and read by showChargingMarkersOnMap when
     * drawing markers.
     */
    private var allChargingPois = mutableListOf<ChargingPoint>()
    private var chargingRequestIdentifier = 0

    /**
     * Each filter change reported by the filter manager is forwarded as filterRefreshedEvent to
     * observers of this config.
     */
    init {
        filterManager.setFilterRefreshCallback {
            filterRefreshedEvent.sendEvent(Unit)
        }
    }

    /**
     * Returns the expanded box that was actually queried, not the window box passed in.
     */
    override suspend fun fetchPois(
        windowBox: BoundingBox,
        finOrVin: String,
        categorySearchListCallback: CategorySearchListCallback
    ): BoundingBox {
        sendSnackbarEventIfNeeded()
        // Taking a new id before building the response handler makes any response still pending
        // from an earlier fetch fail the id check in handleChargeResponse.
        chargingRequestIdentifier = requestId.getAndIncrement()

        // Expansion is half the diagonal, clamped to 250..2500 and then divided by 1000. A
        // diagonal of 1000 gives 500 and so 0.5, a diagonal of 200 gives 100, raised to 250 and so
        // 0.25, and a diagonal of 10000 gives 5000, capped to 2500 and so 2.5.
        val targetBoundingBox = windowBox.copyWithExpanding(
            min(
                MAX_EXPAND_STATION_SEARCH_AREA_BY_METERS,
                max(
                    windowBox.diagonalDistance * 0.5f,
                    MIN_EXPAND_STATION_SEARCH_AREA_BY_METERS
                )
            )
                .div(METERS_PER_KILOMETER)
        )

        // post target box to notify observer
        categorySearchListCallback.requestedBoundingBoxReady(targetBoundingBox)

        // The handler captures this fetch's identifier, so its response is applied only if no
        // newer fetch has started by the time it arrives.
        chargingRepository.fetchChargingPois(
            targetBoundingBox,
            filterManager.getPreFilterOptions(),
            handleChargeResponse(categorySearchListCallback, chargingRequestIdentifier)
        )
        return targetBoundingBox
    }

    /**
     * Both this method and handleOldMarkersForSearchTheArea simply clear every charging marker
     * through the map manager.
     */
    override fun removeMarkers() {
        chargingMapManager.removeChargingMarkers()
    }

    override fun handleOldMarkersForSearchTheArea() {
        chargingMapManager.removeChargingMarkers()
    }

    override suspend fun userUpdatedBoundingBox() {
    }

    override fun updatedMapBoundingBox() {
        chargingMapManager.refreshChargingMarkers()
    }

    override fun reset() {
        chargingMapManager.currentSelectedMarker?.reset()
    }

    /**
     * Returns an empty list when charging filtering is disabled; otherwise Availability and MaxKw
     * always come first, followed by flag-dependent extras.
     */
    override fun getQuickFilter(): ArrayList<QuickFilter> {
        val quickFilters = arrayListOf<QuickFilter>()
        if (isFilterFeatureEnabled()) {
            quickFilters.add(ChargingQuickFilter.Availability)
            quickFilters.add(ChargingQuickFilter.MaxKw)

            // Both the service-based check and the named feature flag must be visible for this
            // filter to be offered.
            if (featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(683) &&
                featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-charge-access-app-mbux-filter")
            ) {
                quickFilters.add(ChargingQuickFilter.MercedesMeAppMbux)
            }
            if (featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-mmc-quick-filter-star-ratings")) {
                quickFilters.add(ChargingQuickFilter.Rating4Stars)

            }
            if (featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-filter-mb-station")) {
                quickFilters.add(MERCEDES_BRANDED_FILTER_INDEX, ChargingQuickFilter.MercedesBranded)
                quickFilters.add(ChargingQuickFilter.MercedesRecommendation)
            }

            // update quickfilters store in the shared pref
            filterManager.updateFiltersFromPrefs()
            // synchronise ui and the quick filters
            quickFilters.forEach { quickFilter ->
                if (quickFilter is ChargingQuickFilter) {
                    // Selection state is taken from the manager after updateFiltersFromPrefs has
                    // reloaded it, so the UI reflects the stored choices.
                    quickFilter.isSelected = filterManager.isQuickFilterSelected(quickFilter)
                }
            }
        }
        return quickFilters
    }

    override fun updateQuickFilter(filter: QuickFilter) {
        filterManager.setCurrentFilterCriteriaByQuickFilter(filter)
    }

    override fun isFilterFeatureEnabled(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-mercedes-me-charge-filtering")
    }

    /**
     * Items that are not ChargingStationItem are dropped, and the rest are always ordered by
     * ascending sortDistance, whatever stationSorting is passed.
     */
    override fun sortStations(
        stationSorting: StationSorting,
        itemList: List<MultipleRecyclerItem>
    ): List<MultipleRecyclerItem> {
        return itemList.mapNotNull { it as? ChargingStationItem }
            .sortedBy { it.distanceService.sortDistance }
    }

    override fun getMaxSearchArea(): Int {
        return if (isAutoSearchAvailable(featureVisibilityCheckerAbstraction)) MAX_SEARCH_AREA_AUTO_SEARCH else MAX_SEARCH_AREA_MANUEL_SEARCH
    }

    override fun openDetailFilterLeafPage() {
        return mapNavigator.openChargingDetailFilterLeafPage()
    }

    override fun getVisibilityEvaluator(): CategoryVisibilityEvaluator {
        return visibilityEvaluator
    }

    /**
     * Builds the callback handed to the repository. A response is dropped when the charging screen
     * is not shown or when requestIdentifier differs from the latest one. For example, if fetch 0
     * is followed by fetch 1, the response to fetch 0 is ignored. Errors are handled on the
     * calling thread, success results move to an IO coroutine, and any other response type is
     * ignored.
     */
    fun handleChargeResponse(
        categorySearchListCallback: CategorySearchListCallback,
        requestIdentifier: Int
    ): (Any) -> Unit = { response: Any ->
        if (screenStateHandler.isScreenShown(Categories.CHARGING_STATION.getScreenTag()) && chargingRequestIdentifier == requestIdentifier) {
            when (response) {
                is MBResult.Error -> onChargingPoisError(response.exception, categorySearchListCallback)
                is MBResult.Success<*> -> GlobalScope.launch(Dispatchers.IO) {
                    @Suppress("UNCHECKED_CAST")
                    onChargingPoiResult(response.data as List<ChargingPoint>, categorySearchListCallback)
                }
            }
        }
    }

    /**
     * An empty filtered result shows the no-result item and returns early, so allChargingPois and
     * the existing markers keep their previous content.
     */
    private fun onChargingPoiResult(
        chargingPoints: List<ChargingPoint>,
        categorySearchListCallback: CategorySearchListCallback
    ) {

        val filteredChargePoi = filterManager.postFilterChargingStations(chargingPoints)
        if (filteredChargePoi.isEmpty()) {
            categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_charging_stations_no_results)
            return
        }

        // distinctBy keeps the first point for each identifier; points from chargingDataHelper are
        // appended afterwards.
        val uniqueChargeStations = filteredChargePoi.distinctBy { it.identifier }.toMutableList()
        if (chargingDataHelper.imcse()) {
            val imcseChargePois = chargingDataHelper.glmcp()
            imcseChargePois?.let { uniqueChargeStations.addAll(it) }
        }
        // Assigned before the marker coroutine is launched, so that coroutine reads this new list.
        allChargingPois = uniqueChargeStations

        // Marker drawing runs in its own coroutine, while the places list is cleared, refilled and
        // dispatched here in that order.
        showChargingMarkersOnMap()
        categorySearchListCallback.clearPlacesList()
        categorySearchListCallback.addAllToPlacesList(allChargingPois.map {
            createChargingStationItem(it)
        })
        categorySearchListCallback.dispatchPlacesList()
    }

    /**
     * Delegates item building to the injected creator, passing the providers each item needs for
     * display and reservation state.
     */
    private fun createChargingStationItem(chargingPoint: ChargingPoint): ChargingStationItem = with(categorySearchItemCreator) {
        createChargingStationItem(
            chargingPoint,
            vehicleDataProvider,
            chargingMapManager,
            featureVisibilityCheckerAbstraction,
            chargingReservationAvailabilityProvider
        )
    }

    /**
     * Points whose identifier already has a marker are updated and the rest are created. The zoom
     * then considers every marker the manager holds, including markers kept from earlier results.
     */
    private fun showChargingMarkersOnMap() = GlobalScope.launch {
        val markerToUpdate = mutableListOf<ChargingPoint>()
        val markerToAdd = mutableListOf<ChargingPoint>()

        allChargingPois.forEach {
            if (chargingMapManager.chargingStationMarkers.containsKey(it.identifier)) {
                markerToUpdate.add(it)
            } else {
                markerToAdd.add(it)
            }
        }
        chargingMapManager.updateChargingMarker(markerToUpdate)
        chargingMapManager.createChargingMarker(markerToAdd)

        val coordinates = chargingMapManager.chargingStationMarkers.map {
            it.value.chargingPoolMapObject.coordinate
        }

        zoomToNearestStationsIfNeeded(coordinates)
    }

    /**
     * The context is read up front because only the fallback branch needs it, for the toast.
     */
    private fun onChargingPoisError(error: Throwable, categorySearchListCallback: CategorySearchListCallback) {
        val context = mapManager.myMap.mapView.context
        // The specific cases are listed before the general ChargingApiError branch because when
        // takes the first matching branch. The first two cases return early, so they skip the
        // final log line.
        when (error) {
            is NoActiveChargingSession,
            is ChargingApiError.UnknownMarket -> {
                categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_charging_stations_no_results)
                return
            }
            is ChargingStationsApiErrors.BoundingBoxTooBig -> categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_charging_stations_zoom_in)
            is ChargingApiError -> categorySearchListCallback.showNoResultItem(chargingErrorMapper.getDescriptionOfError(error))
            else -> {
                categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_charging_stations_no_results)
                MyStarLogger.e("Error from eMSP-Library or Backend: ${error.message}", "EMSP-Library")
                context.toast(context.getString(R.string.mystar_leafpage_zev_mercedesme_charging_lib_chargingapi_error_communicationFailed))
            }
        }
        MyStarLogger.e("ChargingStations loading error: $error", TAG)
    }

    /**
     * Shows the distance-sorting note at most once, since the preference is marked right after the
     * event is sent.
     */
    private fun sendSnackbarEventIfNeeded() {
        if (!preferences.wasChargingSortBySnackbarShowed()) {
            snackbarEvent.sendEvent(R.string.mystar_emsp_sorted_by_distance_note)
            preferences.chargingSortBySnackbarShowed()
        }
    }
}
