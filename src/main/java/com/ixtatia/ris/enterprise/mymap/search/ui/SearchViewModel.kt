/*
 * Drives a map search screen: it filters typed text through an interceptor before the base search,
 * builds the category button row from a list of visibility evaluators, and turns suggestions and
 * location rows into navigation, history and tracking actions. The button row is rebuilt by
 * setupPoiCategoryButtons whenever any evaluator's visibility flow emits, when reservation state
 * arrives, and once at construction. As a lifecycle observer it tells the navigator whether the
 * search page is shown, so it must be registered with a lifecycle owner for onStart and onStop to
 * run.
 */
package com.ixtatia.ris.enterprise.mymap.search.ui

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.CategoryButtonItemFactory
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator.Type
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator.VisibilityState
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.isReservationSuccessful
import com.ixtatia.ris.enterprise.mymap.features.geofencing.FleetGeofenceService
import com.ixtatia.ris.enterprise.mymap.features.geofencing.isAreasVisible
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem
import com.ixtatia.ris.enterprise.mymap.features.search.items.ReservationButtonItem
import com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.search.utils.SearchTextInterceptor
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.VisibilityEvaluatorInitializer
import com.ixtatia.ris.enterprise.mymap.ui.items.ShadowGabItem
import com.ixtatia.ris.enterprise.mymap.ui.items.TitleMyAreas
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SearchViewModel(
    application: Application,
    addressRepository: AddressRepository,
    searchApiRepository: SearchApi,
    private val chargingApi: ChargingApi,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    locationProvider: LocationProvider,
    vehicleDataProvider: VehicleDataProvider,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val fleetGeofenceService: FleetGeofenceService,
    private val searchTextInterceptor: SearchTextInterceptor,
    val parkingNavigator: ParkingNavigator,
    visibilityEvaluatorInitializer: VisibilityEvaluatorInitializer,
    private val categoryIconFactory: CategoryButtonItemFactory = CategoryButtonItemFactory()
) : BaseSearchViewModel(
    application = application,
    addressRepository = addressRepository,
    searchHistoryRepository = searchHistoryRepository,
    apiRepository = searchApiRepository,
    locationProvider = locationProvider,
    vehicleDataProvider = vehicleDataProvider,
), DefaultLifecycleObserver {

    /**
     * Read once at construction; its order sets the left-to-right order of the category buttons.
     */
    private val categoryVisibilityEvaluatorList =
        visibilityEvaluatorInitializer.getCategoryVisibilityEvaluators()

    /**
     * Evaluated once here, so a later change in feature visibility does not add or remove the My
     * Areas section.
     */
    private val isAreasVisible = isAreasVisible(featureVisibilityCheckerAbstraction)

    /**
     * Parking tracking events; the locked one is sent when a locked parking button is tapped, the
     * unlocked one otherwise.
     */
    val trackParkingLocked = MapControlEvent.MapStationSelectionClicked("parking_spaces_inactive", "origin")
    val trackParkingUnlocked = MapControlEvent.MapStationSelectionClicked("parking_spaces", "origin")

    init {
        // Merges every evaluator's visibility flow so that any single state change rebuilds the
        // whole button row.
        merge(*categoryVisibilityEvaluatorList.map { it.visibilityStateFlow }.toTypedArray())
            .onEach { setupPoiCategoryButtons() }.launchIn(viewModelScope)

        // Builds the row immediately, without waiting for the launched collector to start.
        setupPoiCategoryButtons()
    }

    /**
     * Reservation buttons need both checks to pass: the numeric service-backed feature and the
     * named reservation feature.
     */
    private fun isReservationAvailable(): Boolean =
        featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(683) &&
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-charging-station-reservation")

    /** A null text goes to the base unchanged; any other text through the interceptor first. */
    override fun onSearchTextChanged(searchInput: CharSequence?) {
        super.onSearchTextChanged(searchInput?.let { searchTextInterceptor.interceptSearchText(it) })
    }

    private fun setupPoiCategoryButtons(reservation: ChargingStationReservation? = null) {
        // The existing list is emptied in place before refilling, so a rebuild never duplicates
        // buttons.
        poiCategoryButtons.value.clear()

        val categoryList = getActivatedCategoryList(reservation)
        poiCategoryButtons.addAllAndDispatch(categoryList)
        // visibilities
        isCategoryListVisible.value = categoryList.isNotEmpty()
        // True only if at least one category button has its title LiveData set to true; a null
        // value counts as false.
        isCategoryListVisibleWithTitles.value = categoryList.any {
            it is CategoryButtonItem && it.poiTitleVisible.value == true
        }
    }

    /**
     * Rebuilds pass no reservation when they come from visibility changes, so the charging slot
     * then holds the plain category button.
     */
    private fun getActivatedCategoryList(reservation: ChargingStationReservation? = null): List<MultipleRecyclerItem> {
        val list = mutableListOf<MultipleRecyclerItem>()

        categoryVisibilityEvaluatorList.forEach {
            // LOCKED evaluators still get a button; the lock is handled when it is tapped, in
            // onCategoryClicked.
            if (it.visibilityStateFlow.value !== VisibilityState.HIDDEN) {
                // Only the charging evaluator may be swapped for a reservation button, and only
                // when reservationButtonItem returns one.
                val reservationItem = if (it.type == Type.CHARGING) {
                    reservationButtonItem(reservation)
                } else null

                // If there is no reservation button, the factory builds the normal button and
                // binds its click to this evaluator.
                val item = reservationItem ?: categoryIconFactory.createCategory(it) {
                    onCategoryClicked(it)
                }
                list.add(item)
            }
        }
        return list
    }

    private fun onCategoryClicked(categoryVisibilityEvaluator: CategoryVisibilityEvaluator) {
        // The lock state is read at click time, not when the button was built.
        val isLocked = categoryVisibilityEvaluator.visibilityStateFlow.value === VisibilityState.LOCKED
        when (categoryVisibilityEvaluator.type) {
            // Charging ignores the lock state and always opens the charging category search.
            Type.CHARGING -> {
                onChargingStationCategoryClicked()
            }

            Type.FUELING -> {
                if (isLocked)
                    navigator.showFuelAndPayInformationDialog()
                else
                    onFuelingStationCategoryClicked()
            }

            Type.PARKING -> {
                onParkingCategoryClicked(isLocked)
            }

            Type.WASHING -> {
                onWashStationCategoryClicked(isLocked)
            }
        }
    }

    /**
     * Returns a button only when reservations are available, a reservation was passed, and its
     * status is present and successful; every other case gives null.
     */
    private fun reservationButtonItem(reservation: ChargingStationReservation?): ReservationButtonItem? {
        if (isReservationAvailable() && reservation != null) {
            val status = reservation.reservationStatus
            if (status != null && status.isReservationSuccessful()) {
                return ReservationButtonItem {
                    // The click only starts a coroutine that opens the charging search marked as a
                    // reserved station.
                    viewModelScope.launch {
                        onChargingStationCategoryClicked(reservedStation = true)
                    }
                }
            }
        }
        return null
    }

    /**
     * Tells the navigator the search page is visible; onStop clears the flag.
     */
    override fun onStart(owner: LifecycleOwner) {
        navigator.setSearchPageVisible(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        navigator.setSearchPageVisible(false)
    }

    /**
     * On click the suggestion becomes a PoiDetail, which is saved to history before the detail
     * screen opens and the next search screen is set to start expanded.
     */
    override fun createResultItem(result: AutoSuggestionResult) =
        SearchResultItem(
            searchAutoSuggestion = result,
            clicked = {
                val poiDetail = PoiDetail(
                    id = result.id,
                    name = result.name,
                    coordinate = GeoCoordinate(result.latitude, result.longitude),
                    category = result.category,
                    address = result.additionalInfo,
                    fetchAddressId = result.fetchAddressId,
                )
                searchHistoryRepository.saveData(poiDetail)
                navigator.showPoiDetailFragment(poiDetail, true)
                InitialSearchState.setInitialSearchScreenState(BottomSheetState.EXPANDED)
                MapControlEvent.SearchLocationClicked("direct").trackEvent()
            },
            autoFillTextClicked = {
                result.name?.let { autoFillSearchText(it) }
            }
        )

    /**
     * Rows are added in order: vehicle, device, spacer, optional My Areas, then history.
     */
    override fun addPlacesList() {
        super.addPlacesList()

        // Emptied after the base call and then refilled, so repeated calls rebuild the same rows
        // instead of appending.
        initialList.clear()

        // postValue applies the value later on the main thread, so this call can also be made from
        // a background thread.
        isCategoryListVisible.postValue(poiCategoryButtons.value.isNotEmpty())
        addVehicleLocation()
        addDeviceLocation()
        addItemInitial(ShadowGabItem())
        if (isAreasVisible) {
            addMyAreasSection()
        }
        // History is loaded again on each call, so newly saved entries appear the next time the
        // list is built.
        addHistoryLocations(searchHistoryRepository.loadHistory())
    }

    /**
     * The title comes from the geofence service, and tapping it opens the geofencing screen.
     */
    private fun addMyAreasSection() {
        val tabTitle = fleetGeofenceService.getTabTitle()
        addItemInitial(
            TitleMyAreas(tabTitle) {
                navigator.showGeofencingFragment()
            }
        )
    }

    override fun startSearching() {
        super.startSearching()
        // Hides the category row while a search is running; addPlacesList shows it again when
        // buttons exist.
        isCategoryListVisible.postValue(false)
    }

    /**
     * Runs the base back handling first, then collapses the bottom sheet.
     */
    override fun onBackClicked() {
        super.onBackClicked()
        navigator.collapseBottomSheet()
    }

    /**
     * Tracks the tap, opens the device address screen, then centers the map on the same
     * coordinate.
     */
    override fun onDeviceItemClicked(poiDetail: PoiDetail) {
        MapControlEvent.UserFinderEntranceClicked("location_link").trackEvent()
        navigator.showDeviceAddressFragment(poiDetail.coordinate, true)
        mapManager.myMap.center(poiDetail.coordinate)
    }

    override fun onVehicleItemClicked(poiDetail: PoiDetail) {
        MapControlEvent.VehicleFinderEntranceClicked("location_link").trackEvent()
        navigator.showVehicleAddressFragment(poiDetail.coordinate, true)
        mapManager.myMap.center(poiDetail.coordinate)
    }

    /**
     * History is saved only when the caller asks for it, after navigation has started.
     */
    override fun onLocationItemClicked(poiDetail: PoiDetail, saveHistory: Boolean) {
        navigator.showPoiDetailFragment(poiDetail, true)
        if (saveHistory) {
            searchHistoryRepository.saveData(poiDetail)
        }
    }

    /**
     * Asks each evaluator to update; any change this makes to their visibility flows reaches the
     * collector started in init and rebuilds the row.
     */
    fun updateFeatureSet() {
        categoryVisibilityEvaluatorList.forEach { it.update() }
    }

    private fun onWashStationCategoryClicked(isLocked: Boolean) {
        if (isLocked) {
            navigator.showWashingServiceActivationDialog()
        } else {
            navigator.closeKeyboard()
            navigator.showCategorySearchWith(Categories.WASH_STATION)
        }
        MapControlEvent.MapStationSelectionClicked("wash_station", "origin").trackEvent()
    }

    /**
     * Internal so that a reservation button's coroutine can use it too; reservedStation changes
     * only the tracked label, not the destination.
     */
    internal fun onChargingStationCategoryClicked(reservedStation: Boolean = false) {
        MapControlEvent.MapStationSelectionClicked(
            if (reservedStation) "reserved_station" else "charging_stations",
            "origin"
        ).trackEvent()
        navigator.closeKeyboard()
        navigator.showCategorySearchWith(Categories.CHARGING_STATION)
    }

    /**
     * Receives the evaluator's locked state: locked shows the information dialog, unlocked opens
     * the parking search, and each path sends its own tracking event.
     */
    private fun onParkingCategoryClicked(deactivated: Boolean) {
        if (deactivated) {
            trackParkingLocked.trackEvent()

            parkingNavigator.showParkingInformationDialog()
        } else {
            trackParkingUnlocked.trackEvent()

            navigator.closeKeyboard()
            navigator.showCategorySearchWith(Categories.PARKING)
        }
    }

    private fun onFuelingStationCategoryClicked() {
        MapControlEvent.MapStationSelectionClicked("fueling_stations", "origin").trackEvent()
        navigator.closeKeyboard()
        navigator.showCategorySearchWith(Categories.FUELING_STATION)
    }

    /**
     * Each call launches another collector in viewModelScope, and every reservation state it
     * receives rebuilds the row with that reservation; all of them stop when the view model is
     * cleared.
     */
    fun subscribeToReservationStateUpdate() {
        chargingApi.reservationStationState.onEach {
            setupPoiCategoryButtons(it)
        }.launchIn(viewModelScope)
    }
}
