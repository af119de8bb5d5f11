/*
 * Runs the parking category search on the map: it loads parking points for an enlarged bounding
 * box, draws them as off-street markers and on-street polylines, fills the places list, and polls
 * real-time parking while the view is small enough. fetchPois expands the box, checks the network
 * and the user, then runs fetchParkingSpots on backgroundDispatcher; that starts either the filter
 * request or the off-street and on-street requests, merges their results and passes them through
 * handleParkingResponse to onParkingPoiResult. userUpdatedBoundingBox switches real-time polling
 * on or off and restyles polylines, P icons and markers by the current bounding-box diagonal.
 * Real-time data comes back through onRealTimeParkingDataReceived and is drawn only while the
 * parking screen or its detail fragment is shown. Shared state includes finOrVin, which must be
 * set by fetchPois before polling can start, the deduplicated parkingPois, searchPoiJob and the
 * two zoom-out flags.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.ixtatia.mmparkinglib.offstreet.enums.DistanceUnit
import com.ixtatia.mmparkinglib.offstreet.utils.FilterType
import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingSpotResponse
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.copyWithExpanding
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.domain.parking.convertTo
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.convertToParkingDistanceUnit
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingFilter
import com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingFilterManager
import com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingQuickFilter
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Being an object, every field here is shared by all parking searches, and the init block runs
 * once, on first access.
 */
object ParkingSearchConfig : CategorySearchConfig(), RealTimeParkingDataNotifier {

    /**
     * Compared against the bounding-box diagonal: above it, unselected off-street markers switch
     * to their zoom-out form.
     */
    const val OFFSTREET_POI_DIAGONAL_DISTANCE = 2000F
    /**
     * On-street P icons are on the map only while the diagonal is strictly below this value.
     */
    const val ONSTREET_P_ICON_VISIBILITY_LIMIT = 500F
    /**
     * Polylines take their zoom-out width only while the diagonal is strictly above this value, so
     * at exactly 500 they keep the zoom-in width.
     */
    const val ONSTREET_POLYLINE_WIDTH_UPDATE_DISTANCE = 500F
    /**
     * Amount handed to copyWithExpanding to enlarge the visible box before requesting points.
     */
    private const val REQUEST_BOUNDING_BOX_EXPAND_KILOMETERS = 2.5
    /**
     * Second screen tag accepted by handleRealTimeResponse besides the parking category tag.
     */
    private const val PARKING_FRAGMENT = "ParkingDetailFragment"
    /**
     * Real-time requests are allowed only while the diagonal is below this value.
     */
    private const val REALTIME_DIAGONAL_DISTANCE = 2000F
    /**
     * Pause before each real-time request in stopOldAndStartRealTimeParkingPolling.
     */
    private const val REALTIME_REQUEST_DELAY_MILLISECONDS = 2000L
    private const val MAX_SEARCH_AREA_PARKING = 50000

    /**
     * This flag and the next one record the current zoom-out styling, so the per-item updates run
     * only when the diagonal crosses a threshold, not on every map update.
     */
    var isWidthUpdatedForZoomOut: Boolean = false
    var isMarkerDotsUpdatedForZoomOut: Boolean = false
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction by inject()
    private val parkingMapManager: ParkingMapManager by inject()
    internal val parkingRepository: ParkingApi by inject()
    private val spotHelper: SpotAvailabilityHelper by inject()
    private val mapNavigator: MapNavigator by inject()
    private val filterManager: ParkingFilterManager by inject()
    private val parkingFeatureActivationEvaluator: ParkingVisibilityEvaluator by inject()

    /**
     * Not a zoom factor but the diagonal distance of the visible box: a larger value means the map
     * is zoomed further out.
     */
    private val currentZoomLevel: Float get() = mapManager.myMap.getCurrentBoundingBox().diagonalDistance

    /**
     * Last deduplicated result list; onParkingPoiResult replaces it whenever a search returns
     * points.
     */
    private var parkingPois: MutableList<ParkingPoint> = mutableListOf()

    /**
     * Cancelled by handleOldMarkersForSearchTheArea and removeMarkers.
     */
    private var searchPoiJob: Job? = null

    /**
     * Public and mutable; fetchPois launches fetchParkingSpots on whatever dispatcher is set here.
     */
    var backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Stays uninitialized until fetchPois passes the network check; the polling method checks that
     * before using it.
     */
    private lateinit var finOrVin: String

    override fun reset() {

    }

    /**
     * Always returns the expanded box, even when offline or when no user is found, so the caller
     * gets the same area in every case.
     */
    override suspend fun fetchPois(
        windowBox: BoundingBox,
        finOrVin: String,
        categorySearchListCallback: CategorySearchListCallback
    ): BoundingBox {

        val expandedBoundingBox = windowBox.copyWithExpanding(REQUEST_BOUNDING_BOX_EXPAND_KILOMETERS)
        // Reported before the network check, so the callback learns the requested area even when
        // the request is skipped.
        categorySearchListCallback.requestedBoundingBoxReady(expandedBoundingBox)
        // When offline, the error item is shown and neither finOrVin nor real-time polling is
        // touched.
        if (!parkingMapManager.isConnectedToNetwork){
            categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_parking_error)
            return expandedBoundingBox
        }
        ParkingSearchConfig.finOrVin = finOrVin
        // With no user, no spots are fetched, but real-time polling below still runs if finOrVin
        // is set.
        val user = MBIngressKit.userDataInteractor().getUser().firstDataOrNull()
        if (user != null){
            // coroutineScope returns only after the launched fetch finishes, so fetchPois suspends
            // until the results have reached the callback.
            searchPoiJob = coroutineScope {
                launch(backgroundDispatcher) {
                    fetchParkingSpots(expandedBoundingBox, finOrVin, user.ciamId, categorySearchListCallback)
                }
            }
        }
        // Runs after the spot fetch, and itself waits REALTIME_REQUEST_DELAY_MILLISECONDS before
        // requesting.
        stopOldAndStartRealTimeParkingPolling()

        return expandedBoundingBox
    }

    /**
     * When real-time is allowed, the markers already held by the map manager are redrawn at once,
     * then polling restarts after the delay; otherwise polling stops and all real-time markers are
     * removed.
     */
    override suspend fun userUpdatedBoundingBox() {
        if (isRealTimeRequestAllowed()) {
            showRealTimeMarkerOnMap(parkingMapManager.onMapRealTimeParkingPointSet)
            stopOldAndStartRealTimeParkingPolling()
        } else {
            parkingRepository.stopRealTimeParkingPolling()
            parkingMapManager.removeAllRealTimeMarkers(false)
        }
        updateOnStreetPolyLineBasedOnZoomLevel()
        updateOffStreetMarkersBasedOnZoomLevel()
    }

    /**
     * Width is changed only on a threshold crossing: a diagonal of 800 after 300 sets the flag and
     * applies the zoom-out width; going back to 300 clears it and restores the zoom-in width.
     */
    private fun updateOnStreetPolyLineBasedOnZoomLevel() {
        val isZoomedOut = currentZoomLevel > ONSTREET_POLYLINE_WIDTH_UPDATE_DISTANCE
        if (isZoomedOut && !isWidthUpdatedForZoomOut) {
            isWidthUpdatedForZoomOut = true
            parkingMapManager.parkingPolylines.values.forEach {
                it.updatePolylineWidthForZoomOut()
            }
        } else if (!isZoomedOut && isWidthUpdatedForZoomOut) {
            isWidthUpdatedForZoomOut = false
            parkingMapManager.parkingPolylines.values.forEach {
                it.updatePolylineWidthForZoomIn()
            }
        }

        updateOnStreetPolyLinePIcon()
    }

     /**
      * Not guarded by a flag, so every call adds or removes each polyline's P icon: a diagonal of
      * 300 adds it, 500 or more removes it.
      */
     fun updateOnStreetPolyLinePIcon() {
        if (parkingMapManager.parkingPolylines.values.isNotEmpty()) {
            parkingMapManager.parkingPolylines.values.forEach {
                if (currentZoomLevel < ONSTREET_P_ICON_VISIBILITY_LIMIT){
                    mapManager.myMap.add(it.parkingMarkerObject)
                }else{
                    mapManager.myMap.remove(it.parkingMarkerObject)
                }
            }
        }
    }

    /**
     * Selected markers are skipped in both directions so they keep their selected look; the flag
     * still flips, so they are not restyled when the map crosses back. A diagonal of 2500 switches
     * markers to zoom-out; exactly 2000 counts as zoomed in.
     */
    private fun updateOffStreetMarkersBasedOnZoomLevel() {

        val zoomLevel = mapManager.myMap.getCurrentBoundingBox().diagonalDistance

        if (zoomLevel > OFFSTREET_POI_DIAGONAL_DISTANCE && !isMarkerDotsUpdatedForZoomOut) {
            isMarkerDotsUpdatedForZoomOut = true
            parkingMapManager.parkingPoiMarkers.values.forEach {
                if (!it.isSelected)it.updateMarkerForZoomOut()
            }
        } else if (zoomLevel <= OFFSTREET_POI_DIAGONAL_DISTANCE && isMarkerDotsUpdatedForZoomOut) {
            isMarkerDotsUpdatedForZoomOut = false
            parkingMapManager.parkingPoiMarkers.values.forEach {
                if (!it.isSelected)it.updateMarkerForZoomIn()
            }
        }
    }

    /**
     * Clears street markers for a new area search but leaves real-time polling running, unlike
     * removeMarkers.
     */
    override fun handleOldMarkersForSearchTheArea(){
        searchPoiJob?.cancel()
        parkingMapManager.removeAllStreetMarkers()
    }

    /**
     * Stops the search, real-time polling and every parking marker.
     */
    override fun removeMarkers() {
        searchPoiJob?.cancel()
        parkingRepository.stopRealTimeParkingPolling()
        parkingMapManager.removeAllParkingMarkers()
    }

    /**
     * Returns an empty list when filtering is disabled; otherwise filters come in the order
     * off-street, on-street, payable, reservable, each only if its check passes.
     */
    override fun getQuickFilter(): ArrayList<QuickFilter> {
        val quickFilterList = ArrayList<QuickFilter>()
        if (isFilterFeatureEnabled()) {
            quickFilterList.addFilterIfVisible(OffStreetParkingAvailableCheck(featureVisibilityCheckerAbstraction),
                ParkingQuickFilter.OffStreet)
            quickFilterList.addFilterIfVisible(OnStreetParkingAvailableCheck(featureVisibilityCheckerAbstraction),
                ParkingQuickFilter.OnStreet)
            // Payable is offered when either on-street or off-street payment is allowed.
            quickFilterList.addFilterIfVisible({
                featureVisibilityCheckerAbstraction.isOnStreetPaymentAllowed ||
                    featureVisibilityCheckerAbstraction.isOffStreetPaymentAllowed
            }, ParkingQuickFilter.Payable)
            quickFilterList.addFilterIfVisible(ReservableFilterAllowedCheck(featureVisibilityCheckerAbstraction),
                ParkingQuickFilter.Reservable)
            // Preferences are reloaded before reading selection, so each filter's isSelected
            // matches the stored choice.
            filterManager.updateFiltersFromPrefs()
            quickFilterList.forEach {
                // Only ParkingQuickFilter instances carry the stored selection state.
                if (it is ParkingQuickFilter){
                    it.isSelected = filterManager.isQuickFilterSelected(it)
                }
            }
        }
        return quickFilterList
    }


    private fun ArrayList<QuickFilter>.addFilterIfVisible(
        visibilityCheck: () -> Boolean, filter: QuickFilter
    ) {
        if (visibilityCheck.invoke()) {
            this.add(filter)
        }
    }

    override fun updateQuickFilter(filter: QuickFilter) {
        filterManager.setCurrentFilterCriteriaByQuickFilter(filter)
    }

    /**
     * Both flags must be set for any quick filter to appear.
     */
    override fun isFilterFeatureEnabled() =
        featureVisibilityCheckerAbstraction.isParkingFilteringAllowed &&
            featureVisibilityCheckerAbstraction.isParkingFilterApiAllowed

    /**
     * The requested stationSorting is ignored: non-ParkingItem entries are dropped and the rest
     * sorted by ascending sortDistance.
     */
    override fun sortStations(
        stationSorting: StationSorting, itemList: List<MultipleRecyclerItem>
    ): List<MultipleRecyclerItem> = itemList.filterIsInstance<ParkingItem>().sortedBy { it.distanceService.sortDistance }

    override fun openDetailFilterLeafPage() {
        mapNavigator.openParkingDetailFilterLeafPage()
    }

    override fun getMaxSearchArea(): Int = MAX_SEARCH_AREA_PARKING

    override fun getVisibilityEvaluator(): CategoryVisibilityEvaluator =
            parkingFeatureActivationEvaluator

    /**
     * Registers the refresh callback that forwards filter changes as filterRefreshedEvent.
     */
    init {
        filterManager.setFilterRefreshCallback {
            filterRefreshedEvent.sendEvent(Unit)
        }
        filterManager.getFilterCriteria()
    }

    /**
     * The filter request replaces both street requests; otherwise each street type is requested
     * only if available. If none apply, results stay empty and onParkingPoiResult shows the
     * no-result item.
     */
    suspend fun fetchParkingSpots(
        boundingBox: BoundingBox,
        finOrVin: String,
        ciam: String,
        categorySearchListCallback: CategorySearchListCallback
    ) {
        // The filter request writes into this off-street list as well.
        val offStreet: ArrayList<Result<List<ParkingPoint>>> = arrayListOf()
        val onStreet: ArrayList<Result<List<ParkingPoint>>> = arrayListOf()
        val jobs: ArrayList<Deferred<Boolean>> = arrayListOf()

        if (featureVisibilityCheckerAbstraction.isParkingFilterApiAllowed){
            jobs.add(fetchParkingFilterPoiAsync(boundingBox,
                finOrVin,
                ciam,
                offStreet,
                UnitProvider.distanceUnit.convertToParkingDistanceUnit()))
        }else{
            if (featureVisibilityCheckerAbstraction.isOffStreetParkingAvailable)
                jobs.add(
                    fetchParkingOffStreetAsync(
                        boundingBox, finOrVin, ciam, offStreet, UnitProvider.distanceUnit.convertToParkingDistanceUnit()
                    )
                )

            if (featureVisibilityCheckerAbstraction.isOnStreetParkingAvailable){
                jobs.add(fetchParkingOnStreetAsync(boundingBox, finOrVin, ciam, onStreet))}
        }
        // Because each helper waits inside its own coroutineScope, the requests run one after
        // another and these deferreds are already complete.
        jobs.awaitAll()
        val results = ArrayList<Result<List<ParkingPoint>>>()

        // Off-street results come first, which decides list order before deduplication.
        results.addAll(offStreet)
        results.addAll(onStreet)

        handleParkingResponse(results, categorySearchListCallback)
    }

    private suspend fun fetchParkingOffStreetAsync(
        boundingBox: BoundingBox,
        finOrVin: String,
        ciam: String,
        target: MutableList<Result<List<ParkingPoint>>>,
        distanceUnit: DistanceUnit
    ): Deferred<Boolean> = coroutineScope {
        // The surrounding coroutineScope waits for this async block before returning. The Deferred
        // handed back is therefore already complete, and the caller's awaitAll only collects
        // finished results.
        // The repository call and its result in target are the top-level function's.
        com.ixtatia.ris.enterprise.mymap.features.parking.fetchParkingOffStreetAsync(target, boundingBox, finOrVin, ciam, distanceUnit)
    }

    /**
     * Same wrapping as the off-street variant: the request and writing into target belong to the
     * top-level function.
     */
    private suspend fun fetchParkingOnStreetAsync(
        boundingBox: BoundingBox,
        finOrVin: String,
        ciam: String,
        target: MutableList<Result<List<ParkingPoint>>>
    ): Deferred<Boolean> = coroutineScope {
        com.ixtatia.ris.enterprise.mymap.features.parking.fetchParkingOnStreetAsync(target, boundingBox, finOrVin, ciam)
    }

    /**
     * Same wrapping again, for the combined filter request.
     */
    private suspend fun fetchParkingFilterPoiAsync(
        boundingBox: BoundingBox,
        finOrVin: String,
        ciam: String,
        target: MutableList<Result<List<ParkingPoint>>>,
        distanceUnit: DistanceUnit
    ): Deferred<Boolean> = coroutineScope {
        com.ixtatia.ris.enterprise.mymap.features.parking.fetchParkingFilterPoiAsync(target, boundingBox, finOrVin, ciam, distanceUnit)
    }

    /**
     * Empty when every filter is at its default; otherwise each criterion maps to one FilterType,
     * e.g. on-street plus payable gives IS_ON_STREET, IS_PAYABLE.
     */
    fun getParkingFilter(): Array<FilterType> = if (filterManager.areAllFiltersDefault()){ emptyArray() }else{
        val criteria = filterManager.getFilterCriteria()
        val filterTypeList: MutableList<FilterType> = mutableListOf()
        criteria.forEach {
            when(it){
                is ParkingFilter.OffStreet -> {filterTypeList.add(FilterType.IS_OFF_STREET)}
                is ParkingFilter.OnStreet -> {filterTypeList.add(FilterType.IS_ON_STREET)}
                is ParkingFilter.Payable -> {filterTypeList.add(FilterType.IS_PAYABLE)}
                is ParkingFilter.Reservable -> {filterTypeList.add(FilterType.IS_RESERVABLE)}
            }
        }
        filterTypeList.toTypedArray()
    }

    /**
     * Returns at once if no fetchPois has set finOrVin yet. The permission check runs after the
     * delay, against the box the map shows then, and the request uses that current box rather than
     * the expanded one, with this object as the data notifier.
     */
    private suspend fun stopOldAndStartRealTimeParkingPolling() {
        if (!::finOrVin.isInitialized) return
        delay(REALTIME_REQUEST_DELAY_MILLISECONDS)
        if (isRealTimeRequestAllowed()) {
            parkingRepository.stopRealTimeParkingPolling()
            parkingRepository.fetchRealTimeParkingPois(
                mapManager.myMap.getCurrentBoundingBox(), finOrVin, this
            )
        }
    }

    private fun isRealTimeRequestAllowed(): Boolean {
        return (featureVisibilityCheckerAbstraction.isRealTimeParkingAvailable && mapManager.myMap.getCurrentBoundingBox().diagonalDistance < REALTIME_DIAGONAL_DISTANCE)
    }

    /**
     * Real-time points are dropped unless the parking category screen or the detail fragment is
     * showing.
     */
    private fun handleRealTimeResponse(result: List<ParkingPoint>) {
        if (!(screenStateHandler.isScreenShown(
                Categories.PARKING.getScreenTag()
            ) || screenStateHandler.isScreenShown(
                PARKING_FRAGMENT
            ))
        ) return

        onRealTimeResult(result)
    }

    /**
     * Success lists are merged; errors count, and the error item is shown only when every result
     * is an error, e.g. two errors out of two. One error and one success shows the success; one
     * error and one cancel yields an empty list and the no-result item.
     */
    private fun handleParkingResponse(
        results: List<Result<List<ParkingPoint>>>, callback: CategorySearchListCallback,
    ) {
        val parkingPointsList: MutableList<ParkingPoint> = mutableListOf()
        var errorCount = 0
        results.forEach {
            when (it) {
                is OnSuccess -> parkingPointsList.addAll(it.get())
                is OnError -> if (++errorCount == results.size) return callback.showNoResultItem(R.string.mystar_map_search_categories_parking_error)
                is OnCancelException -> Unit
            }
        }

        onParkingPoiResult(parkingPointsList, callback)
    }

    /**
     * An empty response leaves existing real-time markers as they are; only REALTIME points are
     * drawn.
     */
    private fun onRealTimeResult(parkingPoints: List<ParkingPoint>) {
        if (parkingPoints.isEmpty()) {
            return
        }

        val realTimePoints = parkingPoints.filter { it.type == ParkingSpotsType.REALTIME }
        showRealTimeMarkerOnMap(realTimePoints.toHashSet())
    }

    private fun showRealTimeMarkerOnMap(realTimeMarker: HashSet<ParkingPoint>) {
        parkingMapManager.createRealtimeMarker(realTimeMarker)
    }

    override fun onRealTimeParkingError() {
    }

    /**
     * On an empty list the no-result item is shown and parkingPois and markers keep their previous
     * content.
     */
    private fun onParkingPoiResult(
        parkingPoints: List<ParkingPoint>,
        categorySearchListCallback: CategorySearchListCallback,
    ) {
        if (parkingPoints.isEmpty()) {
            return categorySearchListCallback.showNoResultItem(R.string.mystar_map_search_categories_parking_no_result)
        }
        // HashSet.add returns false for a repeat, so only the first point per identifier is kept:
        // identifiers A, B, A give A, B; a null identifier also counts once.
        with(HashSet<String?>()) {
            parkingPois = parkingPoints.filter { parkingPoint ->
                add(parkingPoint.identifier)
            }.toMutableList()
        }
        showStreetParkingMarkersOnMap(parkingPois)

        // Clear, add and dispatch must run in this order so the list is published once with only
        // the new items.
        categorySearchListCallback.clearPlacesList()
        categorySearchListCallback.addAllToPlacesList(parkingPois.map {
            createParkingSpotItem(
                parking = it
            )
        })
        categorySearchListCallback.dispatchPlacesList()
    }

    /**
     * On-street points without a polyline are not drawn, and points of other types such as
     * REALTIME are ignored here. The zoom uses the coordinates of every off-street marker the map
     * manager holds after creation.
     */
    private fun showStreetParkingMarkersOnMap(parkingPoints: List<ParkingPoint>) {
        val offStreetParking = parkingPoints.filter { it.type == ParkingSpotsType.OFFSTREET }
        val onStreetParking = parkingPoints.filter {
            it.type == ParkingSpotsType.ONSTREET && !it.onStreetPoint?.polyLine.isNullOrEmpty()
        }

        parkingMapManager.createOnStreetParkingPolyline(onStreetParking)
        parkingMapManager.createOffStreetParkingMarker(offStreetParking)

        zoomToNearestStationsIfNeeded(parkingMapManager.parkingPoiMarkers.map { it.value.parkingMarkerObject.coordinate })
    }

    /**
     * Car position, possibly null, and map center are read once when the item is built. The click
     * lambda forwards to the polyline or marker with the same identifier and does nothing if none
     * exists.
     */
    private fun createParkingSpotItem(parking: ParkingPoint): ParkingItem {
        val context = mapManager.myMap.mapView.context
        val coordinate = vehicleDataProvider.vehicleData.value?.coordinate
        val center = mapManager.myMap.currentCenter
        return ParkingItem(
            context = context,
            parkingPoint = parking,
            spotHelper = spotHelper,
            carCoordinate = coordinate,
            mapCenterCoordinate = center,
        ) {
            MapControlEvent.SearchLocationClicked("parking_spaces").trackEvent()
            if (parking.type == ParkingSpotsType.ONSTREET) {
                parkingMapManager.parkingPolylines[parking.identifier]?.onMarkerClicked()
            } else {
                parkingMapManager.parkingPoiMarkers[parking.identifier]?.onMarkerClicked()
            }
        }
    }

    /**
     * A null realtimeSpots gives an empty list, which onRealTimeResult then ignores.
     */
    override fun onRealTimeParkingDataReceived(response: RealTimeParkingSpotResponse) {
        val points: MutableList<ParkingPoint> = mutableListOf()
        response.realtimeSpots?.forEach {
            points.add(it.convertTo())
        }
        handleRealTimeResponse(points)
    }
}
