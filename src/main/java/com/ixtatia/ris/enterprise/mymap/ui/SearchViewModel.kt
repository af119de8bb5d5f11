/*
 * Drives the map search screen on top of BaseSearchViewModel. At construction it reads which
 * charging, parking, fueling and areas features are enabled, and turns the first three into
 * category buttons that open a category search. When the initial list is rebuilt, it adds vehicle
 * and device locations, a ShadowGabItem, an optional My Areas title, saved history and, if
 * enabled, predictive navigation destinations. Choosing a search result saves the place to search
 * history and then opens its detail view. updateFeatureSet re-reads the three category flags later
 * and rebuilds the buttons only when one of them changed.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.content.Context

import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.charging.isChargingFeatureAvailable
import com.ixtatia.ris.enterprise.mymap.features.fueling.isFuelingFeatureAvailable
import com.ixtatia.ris.enterprise.mymap.features.geofencing.isAreasVisible
import com.ixtatia.ris.enterprise.mymap.features.parking.isParkingFeatureAvailable
import com.ixtatia.ris.enterprise.mymap.features.predictive.isPredictiveNavigationAvailable
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationClusterProvider
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.search.R
import com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem
import com.ixtatia.ris.enterprise.mymap.ui.items.ShadowGabItem
import com.ixtatia.ris.enterprise.mymap.ui.items.TitleMyAreas
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

class SearchViewModel(
    context: Context,
    addressRepository: AddressRepository,
    searchApiRepository: SearchApi,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val predictiveNavigationClusterProvider: PredictiveNavigationClusterProvider,
    locationProvider: LocationProvider,
    val vehicleDataProvider: VehicleDataProvider,
    private val searchHistoryRepository: SearchHistoryRepository,
) : BaseSearchViewModel(
    context,
    addressRepository,
    searchHistoryRepository,
    predictiveNavigationClusterProvider,
    searchApiRepository,
    locationProvider,
    vehicleDataProvider,
) {
    /**
     * These three flags start from the feature checker in init and are re-read by
     * updateFeatureSet; they decide which category buttons getActivatedCategoryList creates.
     */
    var isChargingVisible: Boolean
    var isParkingVisible: Boolean
    var isFuelingVisible: Boolean
    /**
     * Read once in init and not re-checked by updateFeatureSet, so the My Areas section follows
     * the value at construction.
     */
    private val isAreasVisible: Boolean

    init {
        isChargingVisible = isChargingFeatureAvailable(featureVisibilityCheckerAbstraction)
        isParkingVisible = isParkingFeatureAvailable(featureVisibilityCheckerAbstraction)
        isFuelingVisible = isFuelingFeatureAvailable(featureVisibilityCheckerAbstraction)
        isAreasVisible = isAreasVisible(featureVisibilityCheckerAbstraction)
        // Must run after the flags above are assigned, since the button list is built from them.
        setupPoiCategoryButtons()
    }

    /**
     * Pushes the current buttons to poiCategoryButtons and shows the category row only if at least
     * one button was created.
     */
    private fun setupPoiCategoryButtons() {
        val activatedCategoryList = getActivatedCategoryList()
        poiCategoryButtons.addAllAndDispatch(activatedCategoryList)
        isCategoryListVisible.value = activatedCategoryList.isNotEmpty()
    }

    /**
     * Builds buttons in a fixed order (charging, parking, fueling), one per enabled flag. For
     * example, charging off with parking and fueling on gives two buttons, parking then fueling.
     * All flags off gives an empty list, which hides the row.
     */
    private fun getActivatedCategoryList(): List<MultipleRecyclerItem> {
        val list = mutableListOf<MultipleRecyclerItem>()

        if (isChargingVisible) {
            list.add(
                CategoryButtonItem(
                    icon = R.drawable.ic_charging_station,
                    title = R.string.mystar_map_search_categories_charging_button_title,
                    onClick = ::onChargingStationCategoryClicked,
                ),
            )
        }
        if (isParkingVisible) {
            list.add(
                CategoryButtonItem(
                    icon = R.drawable.ic_parking_spot,
                    title = R.string.mystar_map_search_categories_parking_title,
                    onClick = ::onParkingCategoryClicked,
                ),
            )
        }
        if (isFuelingVisible) {
            list.add(
                CategoryButtonItem(
                    icon = R.drawable.ic_fueling_station,
                    title = R.string.mystar_map_fuel_and_pay_search_categories_fuel_stations_label,
                    onClick = ::onFuelingStationCategoryClicked,
                ),
            )
        }
        return list
    }

    /**
     * Only the charging button sends a tracking event; all three close the keyboard before opening
     * the category search.
     */
    private fun onChargingStationCategoryClicked() {
        MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchChargingTapped)
        navigator.closeKeyboard()
        navigator.showCategorySearchWith(Categories.CHARGING_STATION)
    }

    private fun onParkingCategoryClicked() {
        navigator.closeKeyboard()
        navigator.showCategorySearchWith(Categories.PARKING)
    }

    private fun onFuelingStationCategoryClicked() {
        navigator.closeKeyboard()
        navigator.showCategorySearchWith(Categories.FUELING_STATION)
    }

    /**
     * An item click builds a PoiDetail from the suggestion's id, name, coordinates, category and
     * additional info, stores it in search history, opens its detail view and sets the initial
     * search screen state to expanded. The arrow click only fills the search text with the name
     * and does nothing when the name is null.
     */
    override fun createResultItem(result: AutoSuggestionResult): SearchResultItem {
        return SearchResultItem(
            result = result,
            onItemClick = {
                val detail = PoiDetail(
                    result.id,
                    result.name,
                    GeoCoordinate(result.latitude, result.longitude),
                    result.category,
                    result.additionalInfo,
                )
                searchHistoryRepository.saveData(detail)
                navigator.showPoiDetailFragment(detail, true)
                InitialSearchState.initialSearchScreenState = BottomSheetState.EXPANDED
            },
            onArrowClick = {
                result.name?.let { resultName -> autoFillSearchText(resultName) }
            },
        )
    }

    /**
     * Rebuilds the initial list after the base class's work. It clears the list, then adds, in
     * this sequence, the vehicle location, the device location, a ShadowGabItem, the My Areas
     * title when enabled, loaded history and, when predictive navigation is available, its
     * destinations.
     */
    override fun addPlacesList() {
        super.addPlacesList()
        val initialList = initialList
        initialList.clear()
        // Category row visibility is restored from the flags here, because startSearching hides
        // it.
        isCategoryListVisible.postValue(isChargingVisible || isParkingVisible || isFuelingVisible)
        addVehicleLocation()
        addDeviceLocation()
        addItemInitial(ShadowGabItem())
        if (isAreasVisible) {
            addMyAreasSection()
        }
        val history = searchHistoryRepository.loadHistory()
        addHistoryLocations(history)
        // Predictive navigation availability is checked on each rebuild rather than stored in a
        // field like the other flags.
        if (isPredictiveNavigationAvailable(featureVisibilityCheckerAbstraction)) {
            val pNavDestList = predictiveNavigationClusterProvider.navigationDestinations
            addPredictiveNavigationLocations(pNavDestList)
        }
    }

    private fun addMyAreasSection() {
        addItemInitial(
            TitleMyAreas {
                navigator.showGeofencingFragment()
            },
        )
    }

    /**
     * Hides the category row once a search begins; addPlacesList shows it again when any category
     * flag is set.
     */
    override fun startSearching() {
        super.startSearching()
        isCategoryListVisible.postValue(false)
    }

    /**
     * After the base back handling, the bottom sheet is also collapsed.
     */
    override fun onBackClicked() {
        super.onBackClicked()
        navigator.collapseBottomSheet()
    }

    /**
     * Device and vehicle items open their address view and centre the map on the coordinate;
     * neither writes to search history.
     */
    override fun onDeviceItemClicked(poiDetail: PoiDetail) {
        navigator.showDeviceAddressFragment(poiDetail.coordinate)
        mapManager.myMap.center(poiDetail.coordinate)
    }

    override fun onVehicleItemClicked(poiDetail: PoiDetail, updatedAt: Long?) {
        navigator.showVehicleAddressFragment(poiDetail.coordinate, updatedAt)
        mapManager.myMap.center(poiDetail.coordinate)
    }

    /**
     * Writes to history only when the caller passes saveHistory as true.
     */
    override fun onLocationItemClicked(poiDetail: PoiDetail, saveHistory: Boolean) {
        navigator.showPoiDetailFragment(poiDetail, true)
        if (saveHistory) searchHistoryRepository.saveData(item = poiDetail)
    }

    /**
     * Example: if charging becomes unavailable while parking and fueling stay on, the flags are
     * updated, the old buttons are cleared and setupPoiCategoryButtons dispatches the two
     * remaining ones. The areas flag is not part of this comparison.
     */
    fun updateFeatureSet() {
        val updatedChargingVal = isChargingFeatureAvailable(featureVisibilityCheckerAbstraction)
        val updatedParkingVal = isParkingFeatureAvailable(featureVisibilityCheckerAbstraction)
        val updatedFuelingVal = isFuelingFeatureAvailable(featureVisibilityCheckerAbstraction)

        // Returning early avoids clearing and re-dispatching an unchanged button list.
        if (updatedChargingVal == isChargingVisible && updatedParkingVal == isParkingVisible && updatedFuelingVal == isFuelingVisible) {
            // Nothing has changed
            return
        }
        isChargingVisible = updatedChargingVal
        isParkingVisible = updatedParkingVal
        isFuelingVisible = updatedFuelingVal
        poiCategoryButtons.value.clear()
        setupPoiCategoryButtons()
    }
}
