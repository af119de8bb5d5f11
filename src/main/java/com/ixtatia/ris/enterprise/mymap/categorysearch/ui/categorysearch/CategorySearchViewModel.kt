/*
 * Drives a map category search screen: it works out a map area, asks the selected category to
 * fetch points of interest there, and collects the results into a live list for the bottom sheet.
 * Searches start from startSearch, the zoom actions, quick-filter clicks or auto search, and all
 * of them run through requestMarkers, requestSelectedCategoryPois, fetchCategoryPois and
 * executeFetchPois, which hands callbackProxy to the category's fetchPois. The category reports
 * back through the CategorySearchListCallback overrides here (clear, add, dispatch, no result),
 * because init registers this object as the proxy's callback and onRemove unregisters it. Shared
 * state includes the single dropped pin, the last search bounding box that filter changes reuse,
 * and a flag that blocks auto search while a fetch runs. It also shows a fuel-and-pay payment tip,
 * which needs paymentMethodManager to be set first.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiType
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.payment.berthapaysdk.payment.PaymentMethodManager
import com.ixtatia.payment.berthapaysdk.payment.models.AssetTokenResult
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.AutoSearchHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchCallbackProxy
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.NoResultItem
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingFilterManager
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.features.search.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.PaymentTipPreferences
import com.ixtatia.ris.enterprise.mymap.navigation.CategorySearchScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.lang.ref.WeakReference
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch

class CategorySearchViewModel(
    private val application: Application,
    private val navigator: MapNavigator,
    val mapManager: MapManager,
    private val vehicleDataProvider: VehicleDataProvider,
    private val screenStateHandler: MapScreenStateHandler,
    private val chargingFilterManager: ChargingStationFilterManager,
    private val parkingFilterManager: ParkingFilterManager,
    private val callbackProxy: CategorySearchCallbackProxy,
    private val paymentTipPreferences: PaymentTipPreferences,
    private val b2bVisibilityChecker: B2BFeatureAvailabilityCheckerAbstraction,
    var category: Categories,
    private val clickDebounce: Debounce = Debounce(DEBOUNCE_IN_MILLIS),
    private val screenViewTracker: ScreenViewAnalytics
) : ViewModel(), StateHandledScreen, CategorySearchListCallback, DefaultLifecycleObserver {

    /**
     * Held weakly and passed into the screen details built by getScreenDetails, so that
     * screen-state records do not keep the fragment alive.
     */
    var fragment: WeakReference<Fragment>? = null

    /**
     * True while a launched fetchPois call is suspended; autoPoiSearchTriggered returns early
     * while it is set, and onRemove clears it.
     */
    private var isThereActiveCall = false
    /**
     * Must be assigned before the payment helpers run; setPaymentTipPopup and hasPaymentMethod
     * check isInitialized, but addPaymentMethod does not.
     */
    lateinit var paymentMethodManager: PaymentMethodManager

    val searchTitle = NonNullableLiveData("")

    var currentScreenState: BottomSheetState = BottomSheetState.HALF_EXPANDED

    /**
     * Seeded once from the category given at construction; later changes to category do not reset
     * it. sortStationsList reads its current value.
     */
    val stationSorting =
        NonNullableLiveData<StationSorting>(category.getStationsSorting())

    /**
     * Starts true and becomes false after the first non-null station is dispatched, so only one
     * direct-access station is ever pushed.
     */
    private val shouldDispatchDirectAccessStation =
        NonNullableLiveData(true)

    val locationBasedDirectAccessStation = MutableLiveData<FuelingStation?>()

    val shouldShowAdditionalTutorial: MutableLiveData<Boolean> = MutableLiveData()

    //last list of items which we need on quickfilter, to check if any or not
    val quickFilterList: MutableLiveArrayList<MultipleRecyclerItem> =
        MutableLiveArrayList(emptyList())
    /**
     * Set by checkIfFiltersAreDefault; for fueling it is always false.
     */
    val areAllFiltersDefault: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * At most one place pin exists at a time; dropPin removes the old one before creating a new
     * one.
     */
    private var placesMarker: DrawableMapMarker? = null

    val placesList: MutableLiveArrayList<MultipleRecyclerItem> = MutableLiveArrayList()

    /**
     * Area of the last search that passed the size check, or one supplied by the category;
     * onFilterUpdate searches it again. When it is null, requestSelectedCategoryPois falls back to
     * the current map area.
     */
    private var filterBoundingBox: BoundingBox? = null

    init {
        // Routes the category's fetch results to this view model's callback overrides; this must
        // happen before any fetch starts.
        callbackProxy.callback = this
        updateQuickFilterList(category)
    }

    override fun onCreate(owner: LifecycleOwner) {
        MyStarLogger.v("onCreate", tag = CategorySearchViewModel::class.java.simpleName)
        // Reports a screen view each time the observing lifecycle owner reaches created, with the
        // fixed name shown.
        screenViewTracker.trackScreenView("parkingLot")
    }

    fun onDetailFilterClicked() {
        category.openDetailFilterLeafPage()
    }

    private fun updateQuickFilterList(category: Categories) {
        // When the filter feature is off, the old items stay in place, but the change is still
        // dispatched below.
        if (category.isFilterFeatureEnabled()) {
            // we need to update our quickFilterList only when Filter feature is enabled
            quickFilterList.value.clear()
            // Each quick filter gets an item whose click updates the category's filter, sends that
            // filter's tracking event if there is one, and starts a debounced re-search.
            category.getQuickFilter().forEach { filter ->
                quickFilterList.value.add(
                    QuickFilterItem(
                        filter
                    ) { quickFilter ->
                        category.updateQuickFilter(quickFilter)
                        quickFilter.getTrackingEvent(application)?.trackEvent()
                        onFilterUpdate()
                    }
                )
            }

            checkIfFiltersAreDefault()
        }
        //even if we update our list of QuickFilters or not, we need to dispatch a change
        quickFilterList.dispatchChange()
    }

    fun onFilterChanged(category: Categories) {
        updateQuickFilterList(category)
        onFilterUpdate()
    }

    fun onSortingChanged() {
        // Wraps the result in a new list so that the assignment publishes a fresh value instead of
        // changing the current one in place.
        placesList.value = ArrayList(sortStationsList(placesList.value))
    }

    fun checkIfFiltersAreDefault() {
        areAllFiltersDefault.value = when (category) {
            Categories.PARKING -> parkingFilterManager.areAllFiltersDefault()
            Categories.CHARGING_STATION -> chargingFilterManager.areAllFiltersDefault()
            // Categories other than parking, charging and fueling have no filter manager here and
            // count as default.
            Categories.FUELING_STATION -> false
            else -> true
        }
    }

    fun mayRequestMarkers() {
        // Searches only when there are no results yet, including no loading or no-result item, so
        // an existing list is not refetched.
        if (placesList.value.isEmpty()) {
            requestMarkers(true)
        }
    }

    /**
     * With withCollapsedRect true, the map area is measured inside the collapsed bottom panel's
     * clip; a specificBoundingBox skips this measurement entirely.
     */
    fun requestMarkers(withCollapsedRect: Boolean = false, specificBoundingBox: BoundingBox? = null) {
        requestSelectedCategoryPois(vehicleDataProvider.finOrVin.value, withCollapsedRect, specificBoundingBox)
    }

    fun onBackCategoryClicked() {
        category.reset()
        navigator.handleBackPressed()
    }

    fun clearCategory() {
        searchTitle.postValue("")
        // Removes only the dropped place pin; the category's result markers stay.
        placesMarker?.run { mapManager.myMap.remove(this) }
    }

    fun closeCategory() {
        category.reset()
        navigator.resetBottomSheet()
        InitialSearchState.initialSearchScreenState = BottomSheetState.COLLAPSED
    }

    /**
     * Zooms to level 14, then waits 500 ms before searching so that the bounding box is read after
     * the map has moved.
     */
    fun zoomInAreaAndSearch() {
        mapManager.myMap.setZoomLevel(ZOOM_LEVEL)
        viewModelScope.launch {
            delay(DELAY_REQUEST_FOR_ZOOM)
            requestMarkers()
        }
    }

    fun showLastAreaSearch() {
        category.getLastSearchCoordinates()?.let {
            // Spreads a copy of the stored coordinates into zoomToArea; nothing happens when no
            // previous search area is stored.
            mapManager.myMap.zoomToArea(true, *it.copyOf())
        }
    }

    fun zoomInAreaAndSearch(aroundPoi: GeoCoordinate?, withZoomLevel: Double?) {
        if (aroundPoi == null || withZoomLevel == null) {
            MyStarLogger.e("zoom area and search: aroundPoi or withZoomLevel is null")
            return
        }

        // The first 500 ms wait comes before centring; the second wait is chosen by comparing the
        // map's new centre with the POI.
        viewModelScope.launch {
            delay(DELAY_REQUEST_FOR_ZOOM)
            mapManager.myMap.center(aroundPoi, withZoomLevel)

            // If the centre already matches the POI to one decimal, the short 500 ms wait is used,
            // otherwise the 2500 ms wait.
            val delayLength = if (isMapViewportStillAroundPoi(aroundPoi, mapManager.myMap.currentCenter)) {
                DELAY_REQUEST_FOR_CATEGORY_SEARCH_FROM_HOME_REGULAR
            } else {
                DELAY_REQUEST_FOR_CATEGORY_SEARCH_FROM_HOME_INITIAL
            }
            delay(delayLength)
            // Old result markers are removed before the new search, which uses the collapsed-panel
            // rectangle.
            removeMarkers()
            requestMarkers(true)
        }
    }

    fun startSearch(aroundPoi: GeoCoordinate?, withZoomLevel: Double?) {
        // The lambda returns Unit, so a null result means the lambda did not run; the code then
        // falls back to searching only if the list is empty.
        if (ifNotNull(aroundPoi, withZoomLevel) { poi, zoom ->
                zoomInAreaAndSearch(poi, zoom)
            } == null
        ) mayRequestMarkers()
    }

    fun openSearch() {
        navigator.showSearchFragmentForCategory(category = category, searchTitle.value)
    }

    //// CategorySearchListCallback
    override fun dropPin(poiDetail: PoiDetail, zoomTo: Boolean) {
        // Removes any earlier pin first, so the map shows at most one place pin.
        val myMap = mapManager.myMap
        placesMarker?.let { mapManager.myMap.remove(it) }
        when (poiDetail.type) {
            // Only OTHER and SELECTED POIs get a pin; for device and vehicle the navigator zooms
            // to them instead.
            PoiType.OTHER, PoiType.SELECTED -> {
                placesMarker = createPlaceMarker(poiDetail)
                placesMarker?.let {
                    myMap.update(it)
                    if (zoomTo) {
                        myMap.zoomTo(
                            it.coordinate,
                            zoomLevel = poiDetail.zoomLevelByPoi,
                        )
                    }
                }
            }
            PoiType.DEVICE -> {
                navigator.zoomToDevice()
            }
            PoiType.VEHICLE -> {
                navigator.zoomToVehicle()
            }
        }
        // The title is the name for OTHER POIs and the address for all other types; a null becomes
        // an empty string.
        val title = when (poiDetail.type) {
            PoiType.OTHER -> poiDetail.name
            else -> poiDetail.address
        }
        searchTitle.postValue(title ?: "")
    }

    /** The place's pin, and the category's results in the area around it. */
    override fun onLocationSelected(category: Categories, poiDetail: PoiDetail, boundingBox: BoundingBox) {
        // The category is replaced before searching, so the new category performs the fetch for
        // the given area.
        this.category = category
        dropPin(poiDetail, zoomTo = true)
        requestMarkers(specificBoundingBox = boundingBox)
    }

    override fun dispatchFuelingStationForDirectAccess(fuelingStation: FuelingStation?) {
        // Only the first non-null station is published; every later call, and any null, publishes
        // null.
        if (shouldDispatchDirectAccessStation.value && fuelingStation != null) {
            locationBasedDirectAccessStation.value = fuelingStation
            shouldDispatchDirectAccessStation.value = false
        } else {
            locationBasedDirectAccessStation.value = null
        }
    }

    override fun showFuelNPayAdditionalTutorial(showTutorial: Boolean) {
        // Only the first value is kept; later calls are ignored once a value is set.
        if (shouldShowAdditionalTutorial.value == null) {
            shouldShowAdditionalTutorial.value = showTutorial
        }
    }

    /**
     * Compares both points after rounding each coordinate to one decimal with RoundingMode.UP,
     * which rounds away from zero. For example, POI latitude 48.137 becomes 48.2 and centre
     * latitude 48.11 also becomes 48.2, so they match; 48.09 becomes 48.1 and does not.
     */
    private fun isMapViewportStillAroundPoi(
        poi: GeoCoordinate,
        currentMapCenter: GeoCoordinate
    ): Boolean {
        val poiLatitude = poi.latitude.toBigDecimal().setScale(
            POI_COORDINATE_DECIMALS_TO_KEEP,
            RoundingMode.UP
        )
        val centerLatitude =
            currentMapCenter.latitude.toBigDecimal().setScale(1, RoundingMode.UP)

        val poiLongitude = poi.longitude.toBigDecimal().setScale(
            POI_COORDINATE_DECIMALS_TO_KEEP,
            RoundingMode.UP
        )
        val centerLongitude =
            currentMapCenter.longitude.toBigDecimal().setScale(POI_COORDINATE_DECIMALS_TO_KEEP, RoundingMode.UP)

        return poiLatitude == centerLatitude && poiLongitude == centerLongitude
    }

    fun onRemove() {
        // Resets the fetch flag and unregisters the callback so that a late fetch result does not
        // reach this instance; the place pin is also removed and auto search is allowed again.
        isThereActiveCall = false
        callbackProxy.callback = null
        placesMarker?.run { mapManager.myMap.remove(this) }
        AutoSearchHandler.isSearchStopped = false
    }

    ////StateHandledScreen
    override fun onScreenShown() {
        screenStateHandler.setScreenShown(getScreenDetails())
    }

    override fun onScreenHidden() {
        screenStateHandler.setScreenHidden(getScreenDetails())
    }

    override fun getScreenDetails(): MapScreen {
        // Each call builds new details from the current category, so shown and hidden records
        // reflect the category at the time of the call.
        val screenDetails =
            CategorySearchScreen(category.getScreenTag())
        screenDetails.displayedCategory = category
        screenDetails.categorySearchFragment = fragment
        return screenDetails
    }

    fun removeMarkers() {
        category.removeMarkers()
    }

    fun handleOldMarkersForSearchTheArea() {
        category.handleOldMarkersOnSearchTheArea()
    }

    fun userUpdatedMapBoundingBox() {
        // Launched in viewModelScope because the category's handler is a suspend call.
        viewModelScope.launch {
            category.userUpdatedBoundingBox()
        }
    }

    fun updatedMapBoundingBox() {
        category.updatedMapBoundingBox()
    }

    fun requestSelectedCategoryPois(
        finOrVin: String,
        withCollapsedRect: Boolean = false,
        specificBoundingBox: BoundingBox? = null
    ) {
        // Stops map follow mode, then replaces the list with a single loading item at index 0
        // before fetching.
        mapManager.myMap.onResetFollowOnMap.sendEvent(Unit)
        placesList.value.clear()
        placesList.addAndDispatch(0, LoadingItem())
        fetchCategoryPois(finOrVin, withCollapsedRect, specificBoundingBox)
    }

    private fun createPlaceMarker(poiDetail: PoiDetail): DrawableMapMarker {
        val pinId: Int = R.drawable.ic_location_pin
        // relativeYAnchor 1.0 puts the bottom of the pin drawable, its tip, on the coordinate.
        return DrawableMapMarker(
            poiDetail.coordinate.latitude,
            poiDetail.coordinate.longitude,
            pinId,
            relativeYAnchor = 1.0f
        )
    }

    private fun fetchCategoryPois(
        finOrVin: String,
        withCollapsedRect: Boolean = false,
        specificBoundingBox: BoundingBox? = null
    ) {
        // A given box is used as it is. Otherwise parking always measures inside the collapsed
        // panel clip, extended downward by 8 dp, while the other categories use the clip only when
        // withCollapsedRect is set; a null rect measures the whole map.
        val boundingBox = specificBoundingBox ?: run {
            val rect = when (category) {
                Categories.PARKING -> getRect()?.apply {
                    bottom += dpToPx()
                }
                else -> if (withCollapsedRect) getRect() else null
            }
            mapManager.myMap.getCurrentBoundingBox(rect)
        }

        // Only areas whose diagonal is strictly below the category's maximum are searched; larger
        // areas show a zoom-in message instead of results.
        if (boundingBox.diagonalDistance < getMaxSearchArea()) {
            filterBoundingBox = boundingBox
            executeFetchPois(boundingBox, finOrVin)
            navigator.removeTopButton()
        } else {
            showNoResultItemForCategory(category)
        }
    }

    private fun executeFetchPois(boundingBox: BoundingBox, finOrVin: String) {
        viewModelScope.launch {
            isThereActiveCall = true
            // The flag stays true for as long as this suspend call runs and is cleared when it
            // returns.
            category.fetchPois(
                boundingBox,
                finOrVin,
                callbackProxy
            )
            isThereActiveCall = false
        }
    }

    private fun dpToPx(): Int {
        // Converts 8 dp using the system display density; for example, density 2.75 gives 8 × 2.75
        // = 22 px.
        val displayMetrics = Resources.getSystem().displayMetrics
        return (ADDITIONAL_BOTTOM_SEARCH_AREA_PARKING * displayMetrics.density).toInt()
    }

    private fun getRect(): Rect? {
        return MapBottomSlidePanelManager.getCurrentCollapsedClip()
    }

    fun getMaxSearchArea(): Int {
        return category.getMaxSearchArea()
    }

    private fun onFilterUpdate() {
        // Clicks within 500 ms are merged by the debounce; the re-search uses the last searched
        // area so the results stay in the same region.
        clickDebounce.attempt {
            removeMarkers()
            requestMarkers(true, filterBoundingBox)
        }
    }

    fun showNoResultItemForCategory(category: Categories?) {
        // Picks a category-specific zoom-in message, with a generic one for other categories or
        // null.
        val mess: Int = when (category) {
            Categories.CHARGING_STATION -> R.string.mystar_map_search_categories_charging_stations_zoom_in
            Categories.FUELING_STATION -> R.string.mystar_map_search_categories_fueling_zoom_in
            Categories.PARKING -> R.string.mystar_map_search_categories_parking_zoom_in
            Categories.WASH_STATION -> R.string.mystar_map_search_categories_wash_stations_zoom_in
            else -> R.string.mystar_map_category_search_zoom_in
        }
        showNoResultItem(mess)
    }

    override fun showNoResultItem(message: Int) {
        // Replaces the list with one no-result item and dispatches it.
        placesList.value.clear()
        placesList.addAndDispatch(NoResultItem(message))
        viewModelScope.launch {
            navigator.cancelFullScreenMode()
            navigator.removeTopSpinner()
        }
        // Clears the auto-search area state and stops auto search, so a failed or too-large area
        // does not trigger further automatic searches.
        AutoSearchHandler.setRequestedBoundingBox(BoundingBox())
        AutoSearchHandler.resetBoundingBoxDiagonalDistance()
        AutoSearchHandler.stopAutoSearch()
    }

    /**
     * Without a loading item, the clear is not dispatched; the category is expected to call
     * dispatchPlacesList.
     */
    override fun clearPlacesList(showLoading: Boolean) {
        placesList.value.clear()
        if (showLoading) {
            placesList.addAndDispatch(0, LoadingItem())
        }
    }

    override fun addAllToPlacesList(list: List<MultipleRecyclerItem>) {
        // Adds the items sorted by the current sorting but does not dispatch them; results appear
        // only when dispatchPlacesList is called.
        navigator.removeTopSpinner()
        placesList.value.addAll(sortStationsList(list))
    }

    override fun dispatchPlacesList() {
        placesList.dispatchChange()
    }

    override fun updateFilterBoundingBox(boundingBox: BoundingBox?) {
        filterBoundingBox = boundingBox
    }

    override fun executePendingRequest(boundingBox: BoundingBox, finOrVin: String) {
        executeFetchPois(boundingBox, finOrVin)
    }

    override fun getCurrentCategoryTag(): String {
        return category.getScreenTag()
    }

    override fun onPaymentsAreNotAvailableForFuelAndPay() {
        navigator.showPaymentsUnavailableErrorForFuelAndPay()
    }

    /*********************************************************************************
     *
     * Auto-Poi-Search
     *
     ********************************************************************************/

    fun autoPoiSearchTriggered() {
        // Skipped while a fetch is running. Otherwise it shows the spinner, lets the category
        // handle its old markers, searches the current area, then clears the title and the place
        // pin.
        if (isThereActiveCall) return
        navigator.showTopSpinner()
        handleOldMarkersForSearchTheArea()
        requestMarkers()
        clearCategory()
    }

    fun setPaymentTipPopup() {
        if (!(this::paymentMethodManager.isInitialized)) return
        viewModelScope.launch {
            // The tip is skipped for B2B users or when too little time has passed according to the
            // stored tip state.
            if (b2bVisibilityChecker.isB2BFeatureAvailable() ||
                !paymentTipPreferences.enoughTimePassed()
            ) return@launch

            // The dialog appears only when no payment asset exists, and showing it is recorded in
            // the preferences.
            if (!hasPaymentMethod()) {
                navigator.showFuelAndPayAddPaymentDialog { context -> addPaymentMethod(context) }
                paymentTipPreferences.savePaymentTipState()
            }
        }
    }

    /**
     * The category applies the current sorting; this runs both for incoming results and for
     * re-sorting existing items.
     */
    private fun sortStationsList(itemList: List<MultipleRecyclerItem>): List<MultipleRecyclerItem> = category.sortStations(stationSorting.value, itemList)

    private suspend fun hasPaymentMethod(): Boolean =
        if (this::paymentMethodManager.isInitialized) {
            val asset = paymentMethodManager.getPaymentAsset(application.applicationContext)
            // Any result other than NoAssetsAvailable counts as having a payment method.
            asset != AssetTokenResult.NoAssetsAvailable
        } else {
            false
        }

    private fun addPaymentMethod(context: Context) {
        viewModelScope.launch {
            // Starts the payment-method change with the given label and waits for the flow's
            // single emitted result.
            paymentMethodManager.changePaymentMethod(
                context,
                R.string.mystar_leafpage_fuel_and_pay_SEPA_ryd_android
            )
                .single()
        }
    }

    companion object {
        //Category
        private const val DEBOUNCE_IN_MILLIS = 500L
        const val ZOOM_LEVEL = 14.0

        //BottomSlidePanel clipbox offset
        private const val ADDITIONAL_BOTTOM_SEARCH_AREA_PARKING: Int = 8

        private const val DELAY_REQUEST_FOR_ZOOM: Long = 500L
        private const val DELAY_REQUEST_FOR_CATEGORY_SEARCH_FROM_HOME_REGULAR: Long = 500L
        /**
         * The longer wait is used when the map centre does not yet match the POI after centring.
         */
        private const val DELAY_REQUEST_FOR_CATEGORY_SEARCH_FROM_HOME_INITIAL: Long = 2500L
        private const val POI_COORDINATE_DECIMALS_TO_KEEP = 1
    }
}
