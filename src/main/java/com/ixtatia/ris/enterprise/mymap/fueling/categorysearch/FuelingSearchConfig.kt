/*
 * Runs the fueling category of the map search. fetchPois widens the visible window, asks
 * FuelingStationsProvider for stations and, on success, filters them, draws markers and hands list
 * items to the CategorySearchListCallback; each failure kind maps to its own message. The same
 * result also yields a nearby Fuel&Pay station for direct access, and that choice decides how the
 * additional tutorial is offered. The filter criteria and selected fuel type live in
 * FuelingStationFilterManager, and B2B mode replaces or trims them. Feature flags are read again
 * on every access, and the tooltip button follows the bottom sheet state once a lifecycle owner is
 * connected.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch

import android.location.Location
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.copyWithExpanding
import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingBrand
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationResult
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingType
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.isAutoSearchAvailable
import com.ixtatia.ris.enterprise.mymap.features.fueling.api.FuelingApiResult
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.api.FuelingStationsProvider
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingQuickFilter
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FavoriteStationsPreferences
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.TooltipButtonView
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.TooltipPreferences
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils.isFuelAndPayAddPaymentTipEnabled
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils.isFuelAndPayB2BPartnersEnabled
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils.isFuelAndPayTooltipVisible
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelingEvents
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.koin.core.component.inject

/**
 * Each dependency below comes from Koin's lazy inject, so it is looked up on first use and not
 * when the object is built.
 */
class FuelingSearchConfig : CategorySearchConfig() {
    companion object {
        /**
         * Link name sent with the tracking event when the detail filter page is opened.
         */
        private const val STATION_FILTER_ENTRANCE = "entrance"

        /**
         * Amount passed to copyWithExpanding around the visible window before every station
         * request.
         */
        private const val REQUEST_BOUNDING_BOX_EXPAND_KILOMETERS = 2.5
        /**
         * Limits chosen by getMaxSearchArea; auto search gets the smaller one.
         */
        private const val MAX_SEARCH_AREA_MANUAL_SEARCH = 200000
        private const val MAX_SEARCH_AREA_AUTO_SEARCH = 30000
        /**
         * A direct-access station must be strictly closer than this value to the car, measured
         * with GeoCoordinate.distanceTo.
         */
        private const val MAX_DISTANCE_FOR_DIRECT_ACCESS = 75.0
        /**
         * Added to the stored tutorial time: 180 days is 15,552,000,000 ms.
         */
        private const val ADDITIONAL_TUTORIAL_DAY_INTERVAL = 180
    }
    private val fuelingMapManager: FuelingMapManager by inject()
    private val fuelingStationsProvider: FuelingStationsProvider by inject()
    private val mapNavigator: MapNavigator by inject()
    private val filterManager: FuelingStationFilterManager by inject()
    private val tooltipPreferences: TooltipPreferences by inject()
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction by inject()
    private val b2bVisibilityChecker: B2BFeatureAvailabilityCheckerAbstraction by inject()
    private val favoriteStationsPreferences: FavoriteStationsPreferences by inject()
    private val locationProvider: LocationProvider by inject()
    private val appPreferences: AppPreferences by inject()

    /**
     * Initializers run in declaration order, so this line already triggers injection of the
     * feature checker during construction.
     */
    private val fuelingVisibilityEvaluator = FuelingVisibilityEvaluator(featureVisibilityCheckerAbstraction)
    override fun getVisibilityEvaluator(): CategoryVisibilityEvaluator = fuelingVisibilityEvaluator

    override fun reset() {
    }

    /**
     * Runs after the property initializers above; every filter change reported by the filter
     * manager is passed on as filterRefreshedEvent.
     */
    init {
        filterManager.setFilterRefreshCallback {
            filterRefreshedEvent.sendEvent(Unit)
        }
    }

    /**
     * These getters query their checker on every read, so a flag change applies from the next call
     * on.
     */
    private val b2bEnabled: Boolean
        get() = b2bVisibilityChecker.isB2BFeatureAvailable()

    private val b2bPartnersEnabled: Boolean
        get() = featureVisibilityCheckerAbstraction.isFuelAndPayB2BPartnersEnabled()

    private val tooltipEnabled: Boolean
        get() = featureVisibilityCheckerAbstraction.isFuelAndPayTooltipVisible()

    override fun mayShowAdditionalInfoPopup() =
        featureVisibilityCheckerAbstraction.isFuelAndPayAddPaymentTipEnabled()

    override fun isFilterFeatureEnabled(): Boolean = true

    /**
     * B2B always sorts by distance; isSortingFeatureEnabled also hides the sorting choice in that
     * mode.
     */
    override fun getStationsSorting(): StationSorting = if (b2bEnabled) StationSorting.CLOSEST else StationSorting.CHEAPEST

    override suspend fun userUpdatedBoundingBox() {
    }

    /**
     * Existing fueling markers are removed before a new area search, the same as in removeMarkers.
     */
    override fun handleOldMarkersForSearchTheArea() {
        fuelingMapManager.removeFuelingMarkers()
    }

    override fun removeMarkers() {
        fuelingMapManager.removeFuelingMarkers()
    }

    /**
     * A changed map box only refreshes the markers already drawn; no new request is made.
     */
    override fun updatedMapBoundingBox() {
        fuelingMapManager.refreshExistingMarkers()
    }

    /**
     * With auto search available the limit is 30000, otherwise 200000.
     */
    override fun getMaxSearchArea(): Int = if (featureVisibilityCheckerAbstraction.isAutoSearchAvailable()) {
            MAX_SEARCH_AREA_AUTO_SEARCH
        } else {
            MAX_SEARCH_AREA_MANUAL_SEARCH
        }

    /**
     * If any FuelingStationItem is present, only those items are returned and other item types are
     * dropped. With none present, the list comes back unchanged. Ordering is stable, and stations
     * without a price for the selected fuel type come after the priced ones.
     */
    override fun sortStations(stationSorting: StationSorting, itemList: List<MultipleRecyclerItem>): List<MultipleRecyclerItem> {
        // Example for CHEAPEST: A at 1.80, B without a price and C at 1.70 end up as C, A, B.
        // CLOSEST orders by distanceService.sortDistance, ascending.
        val stationList = itemList.filterIsInstance<FuelingStationItem>()
        if (stationList.isNotEmpty()) {
            return if (stationSorting == StationSorting.CHEAPEST) {
                stationList.sortedWith(compareBy(nullsLast<BigDecimal>()) { it.price()?.value })
            } else {
                stationList.sortedBy { it.distanceService.sortDistance }
            }
        }
        return itemList
    }

    override suspend fun fetchPois(windowBox: BoundingBox, finOrVin: String, categorySearchListCallback: CategorySearchListCallback): BoundingBox {

        // The widened area, not the window, is reported to the callback, requested and returned,
        // so the caller knows what was actually covered.
        val area = windowBox.copyWithExpanding(REQUEST_BOUNDING_BOX_EXPAND_KILOMETERS)
        // Reported before the network call, which suspends.
        categorySearchListCallback.requestedBoundingBoxReady(area)
        val result = fuelingStationsProvider.getFuelingStations(area)

        // Cleared whatever the result, so old stations never sit next to an error item.
        categorySearchListCallback.clearPlacesList()

        when (result) {
            is FuelingApiResult.Success -> {
                // Stations are dispatched only while the fueling screen is shown; direct access
                // and the tutorial check still run when it is not.
                if (screenStateHandler.isScreenShown(Categories.FUELING_STATION.getScreenTag())) {
                    dispatchFuelingStations(result.data.fuelingStations, result.data.paymentsUnavailable, categorySearchListCallback)
                }
                // With no known location, or with payments unavailable, the callback receives
                // null.
                val fuelingStation = fetchFuelingStationForDirectAccess(result, locationProvider.lastKnownLocation.value)
                categorySearchListCallback.dispatchFuelingStationForDirectAccess(fuelingStation)

                // A non-null direct-access station makes the tutorial call pass false.
                checkForAdditionalTutorial(categorySearchListCallback, fuelingStation)
            }
            is FuelingApiResult.Failure ->
                dispatchError(categorySearchListCallback, R.string.mystar_fuel_and_pay_error_tempunavailable)
            is FuelingApiResult.NoInternetConnection ->
                dispatchError(categorySearchListCallback, R.string.mystar_map_fuel_and_pay_search_categories_offline_error_description)
            is FuelingApiResult.NoStationsFound ->
                dispatchError(categorySearchListCallback, R.string.mystar_map_fuel_and_pay_search_categories_results_error_description)
        }
        return area
    }

    /**
     * Returns the closest Fuel&Pay station under MAX_DISTANCE_FOR_DIRECT_ACCESS. Example: Fuel&Pay
     * stations at 40, 60 and 80 give the one at 40, and with only the one at 80 the result is
     * null.
     */
    fun fetchFuelingStationForDirectAccess(fuelingApiResult: FuelingApiResult<FuelingStationResult>, location: Location?): FuelingStation? {
        // The distance to the car is computed twice for each station: once to filter and once to
        // rank.
        fun findClosestEntryFromCarsLocation(fuelingStations: List<FuelingStation>, carLocation: Location): FuelingStation? {
            val stations = fuelingStations.filter {
                it.supportsFuelAndPay && it.coordinates.distanceTo(GeoCoordinate(carLocation.latitude, carLocation.longitude)) < MAX_DISTANCE_FOR_DIRECT_ACCESS
            }
            val mappedItems = stations.map {
                Pair(it, it.coordinates.distanceTo(GeoCoordinate(carLocation.latitude, carLocation.longitude)))
            }
            // An empty candidate list gives null; on equal distances the first station wins.
            return mappedItems.minByOrNull {
                it.second
            }?.first
        }

        return if (location != null && fuelingApiResult is FuelingApiResult.Success) {
            // This return leaves the whole function; once payments are unavailable no station is
            // offered.
            if (fuelingApiResult.data.paymentsUnavailable) {
                return null
            }
            findClosestEntryFromCarsLocation(fuelingApiResult.data.fuelingStations, location)
        } else {
            // Logs only when a location exists but the result was not a success.
            if (location != null) {
                MyStarLogger.d("Location based direct access: couldn't found any fueling station in the area")
            }
            null
        }
    }

    private suspend fun checkForAdditionalTutorial(categorySearchListCallback: CategorySearchListCallback, directAccessFuelingStation: FuelingStation?) {
        // Example: a tutorial stored at time T blocks the additional tutorial until T plus 180
        // days has passed.
        val startedFuelAndPayTutorialAt = appPreferences.getFuelAndPayTutorialShownTime()
        val isAdditionalTutorialFeatureEnabled = featureVisibilityCheckerAbstraction
            .isFeatureVisible("ris-mystar-fuel-and-pay-additional-tutorial")

        // Skips when the interval has not passed or the flag is off; either condition on its own
        // is enough.
        if (startedFuelAndPayTutorialAt + TimeUnit.DAYS.toMillis(ADDITIONAL_TUTORIAL_DAY_INTERVAL.toLong()) > System.currentTimeMillis() ||
            !isAdditionalTutorialFeatureEnabled
        ) {
            MyStarLogger.d(
                "Addition tutorial is already shown in the last 180 days " +
                    "so it should not be shown again or the feature flag is turned off",
                "FUEL PAY"
            )
        } else {
            // With a direct-access station the callback is told false without asking the SDK.
            if (directAccessFuelingStation != null) {
                categorySearchListCallback.showFuelNPayAdditionalTutorial(false)
            } else {
                // Any SDK success means show it, and every ApiError variant means don't; the when
                // covers all of them, so a new variant stops compilation.
                val showAdditionalTutorial = when (SDKProvider.shouldShowTutorial()) {
                    is Result.Success -> true
                    is Result.ApiError.Error, is Result.ApiError.NoInternetConnection, is Result.ApiError.Custom -> false
                }
                categorySearchListCallback.showFuelNPayAdditionalTutorial(showAdditionalTutorial)
            }
        }
    }

    private fun dispatchFuelingStations(
        stations: List<FuelingStation>,
        paymentsUnavailable: Boolean,
        categorySearchListCallback: CategorySearchListCallback
    ) {

        // B2B ignores the user's own criteria set: with partners enabled only FuelCard is removed,
        // otherwise Fuel&Pay and the Shell brand are forced.
        val filterCriteria = when {
            b2bEnabled ->
                if (b2bPartnersEnabled) {
                    criteriaForB2BPartners()
                } else {
                    criteriaForB2B()
                }
            else -> filterManager.filterCriteria
        }

        // filter favorites if favorite filter is active
        if (filterCriteria.contains(FuelingFilter.Favorites)) {
            // check if there are any favorite stations at all
            if (favoriteStationsPreferences.favoriteStationIds.isEmpty()) {
                // The two favorite errors tell apart "none saved" from "none in this area";
                // favorites excluded by other filters fall through to the generic empty message.
                dispatchNoStationsForCurrentFilterError(
                    categorySearchListCallback,
                    R.string.mystar_map_fuel_and_pay_filter_favorite_error_yet
                )
                return
            }
            // check if favorites are in current loaded area
            if (stations.count { station -> station.isFavorite } == 0) {
                dispatchNoStationsForCurrentFilterError(
                    categorySearchListCallback,
                    R.string.mystar_map_fuel_and_pay_filter_favorite_error_area
                )
                return
            }
        }

        // filter fueling stations with current set filter & display on map
        val filteredStationItems = stations.filter(filterCriteria)

        // Uses all loaded stations, so flags appear whenever the area spans several countries,
        // even if the filtered stations share one.
        val hasDifferentCountries = hasDifferentCountries(stations)
        // Markers are created before the empty check, so an empty filtered list creates markers
        // for no stations.
        createMarkers(filteredStationItems, hasDifferentCountries)

        // Converts one to one, so it is empty only when the filter kept nothing.
        val stationItems = filteredStationItems.convertToMapItems(hasDifferentCountries)

        if (stationItems.isEmpty()) {
            // Returns without zooming or reporting unavailable payments.
            dispatchNoStationsForCurrentFilterError(
                categorySearchListCallback,
                R.string.mystar_map_fuel_and_pay_search_categories_filter_error_description
            )
            return
        }

        // Removes the reset hint that dispatchNoStationsForCurrentFilterError may have shown
        // earlier.
        mapNavigator.removeTopNavigationHint()
        categorySearchListCallback.addAllToPlacesList(stationItems)
        categorySearchListCallback.dispatchPlacesList()

        // Reported only after the list has been dispatched.
        if (paymentsUnavailable) {
            categorySearchListCallback.onPaymentsAreNotAvailableForFuelAndPay()
        }

        // Zoom considers every loaded station, not only the filtered ones.
        val stationPositions = stations.map { station -> station.coordinates }
        zoomToNearestStationsIfNeeded(stationPositions)
    }

    /**
     * Example: user criteria [FuelCard, OpenNow, FuelBrand(x)] become [OpenNow, FuelAndPay,
     * FuelBrand(SHELL)]. An existing FuelAndPay is removed first, so it is never added twice.
     */
    private fun criteriaForB2B(): ArrayList<FilterCriteria> {
        val filterCriteria = ArrayList(filterManager.filterCriteria.filter {
            when (it) {
                is FuelingFilter.FuelBrand, is FuelingFilter.FuelCard, is FuelingFilter.FuelAndPay -> false
                else -> true
            }
        })
        filterCriteria.add(FuelingFilter.FuelAndPay)
        filterCriteria.add(FuelingFilter.FuelBrand(listOf(FuelingBrand.SHELL.id)))
        return filterCriteria
    }

    /**
     * Only FuelCard is removed here; partner stations are dropped later in the List filter
     * extension.
     */
    private fun criteriaForB2BPartners(): ArrayList<FilterCriteria> {
        val filterCriteria = ArrayList(filterManager.filterCriteria.filter {
            when (it) {
                is FuelingFilter.FuelCard -> false
                else -> true
            }
        })
        return filterCriteria
    }

    /**
     * True for every brand outside the four listed, and also for a null brand.
     */
    private fun checkIfB2BPartnerStation(fuelingBrand: FuelingBrand?): Boolean {
        return (fuelingBrand != FuelingBrand.AVIA && fuelingBrand != FuelingBrand.ESSO && fuelingBrand != FuelingBrand.OMV && fuelingBrand != FuelingBrand.SHELL)
    }

    /**
     * Used for request failures; unlike the filter error it never shows the reset hint.
     */
    private fun dispatchError(categorySearchListCallback: CategorySearchListCallback, @StringRes errorMessage: Int) =
        categorySearchListCallback.showNoResultItem(errorMessage)

    private fun dispatchNoStationsForCurrentFilterError(
        categorySearchListCallback: CategorySearchListCallback,
        @StringRes errorMessage: Int
    ) {
        categorySearchListCallback.showNoResultItem(errorMessage)
        // The reset hint appears only when some filter differs from its default; its button resets
        // all filters through the filter manager.
        if (!filterManager.areAllFiltersDefault()) {
            mapNavigator.showTopNavigationHint(
                R.string.mystar_mapview_fuel_and_pay_filter_error,
                R.string.mystar_mapview_fuel_and_pay_filter_error_button,
                buttonCloseVisible = true, isCardEnable = true, leftImage = R.drawable.ic_search
            ) {
                filterManager.resetFilters()
            }
        }
    }

    /**
     * Sorting is offered only outside B2B, where getStationsSorting fixes CLOSEST.
     */
    override fun isSortingFeatureEnabled() = !b2bEnabled

    override fun openDetailFilterLeafPage() {
        mapNavigator.openFuelingDetailFilterLeafPage()
        FuelingEvents.StationFilterAccessTapped(linkName = STATION_FILTER_ENTRANCE).trackEvent()
    }

    /**
     * Builds a new list on every call; the Fuel&Pay chip is left out when the hide flag is on, and
     * the others always follow in a fixed order.
     */
    override fun getQuickFilter(): List<QuickFilter> {
        val filters = mutableListOf<QuickFilter>()
        if (!featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-fuel-and-pay-hide-fp-filter")) {
            filters.add(FuelingQuickFilter.FuelAndPay)
        }
        filters.add(FuelingQuickFilter.Discounts)
        filters.add(FuelingQuickFilter.Favorites)
        filters.add(FuelingQuickFilter.OpenNow)
        filters.forEach { filter ->
            if (filter is FuelingQuickFilter) {
                // The selection state is copied from the filter manager each time, so the chips
                // match the current criteria.
                filter.isSelected = filterManager.isQuickFilterSelected(filter)
            }
        }
        return filters
    }

    /**
     * Changes the criteria in the filter manager; the change is then reported through the callback
     * registered in init.
     */
    override fun updateQuickFilter(filter: QuickFilter) {
        filterManager.setCurrentFilterCriteriaByQuickFilter(filter)
    }

    /**
     * The button shows only when the tooltip flag is on, the sheet is not hidden, the stored
     * preference is set and B2B is off; in any other case the sticky view is removed. Each emitted
     * state builds a new view.
     */
    private fun setTooltipState(bottomSheetState: BottomSheetState) {
        if (tooltipEnabled && bottomSheetState != BottomSheetState.HIDDEN && tooltipPreferences.getTooltipState() && !b2bEnabled) {
            val context = mapManager.myMap.mapView.context
            val tooltipButtonView = TooltipButtonView(context)
            tooltipButtonView.bind {
                mapNavigator.openFuelingToolTipLeafPage()
            }
            mapNavigator.addStickyViewToMap(tooltipButtonView)
        } else {
            mapNavigator.removeStickyViewFromMap()
        }
    }

    /**
     * Observes only if the preference is already set when the owner connects; setting it later
     * does not start observing.
     */
    override fun connectLiveCycleOwner(owner: LifecycleOwner) {
        if (tooltipPreferences.getTooltipState()) {
            mapNavigator.bottomSheetState?.observe(owner) {
                it?.let { setTooltipState(it) }
            }
        }
    }

    // B2B partner stations are left out; every other station has to match all criteria
    private fun List<FuelingStation>.filter(filterCriteria: ArrayList<FilterCriteria>) =
        this.filter { station ->
            if (b2bEnabled && b2bPartnersEnabled && checkIfB2BPartnerStation(station.brand.fuelingBrand)) {
                // A partner station is dropped before any criterion is checked.
                false
            } else {
                // all on an empty criteria list is true, so with no criteria every other station
                // stays.
                filterCriteria.all { filter ->
                    when {
                        filter == FuelingFilter.FuelAndPay -> station.supportsFuelAndPay
                        filter == FuelingFilter.OpenNow -> station.openNow
                        filter == FuelingFilter.Favorites -> station.isFavorite
                        // Needs a non-null, non-empty campaign list.
                        filter == FuelingFilter.Discounts -> station.discountCampaigns.isNullOrEmpty().not()
                        // Kept when any price has a type id equal to the filter identifier; a
                        // price with a null type never matches.
                        filter is FuelingFilter.FuelType -> station.prices.any { stationPrice ->
                            stationPrice.type?.id == filter.identifier
                        }
                        // A missing brand or brand id drops the station; unknown criteria in the
                        // else branch keep it.
                        filter is FuelingFilter.FuelBrand -> station.brand.fuelingBrand?.id?.let(filter.identifiers::contains) ?: false
                        else -> true
                    }
                }
            }
        }

    /**
     * The car and map-center coordinates are read once, when the item is built, and do not follow
     * later changes.
     */
    private fun FuelingStation.toMapItem(selectedFuelingType: FuelingType, showCountryFlag: Boolean): FuelingStationItem {
        val context = mapManager.myMap.mapView.context
        return FuelingStationItem(
            context = context,
            station = this,
            coordinate = coordinates,
            carCoordinate = vehicleDataProvider.vehicleData.value?.coordinate,
            mapCenterCoordinate = mapManager.myMap.currentCenter,
            fuelingType = selectedFuelingType,
            clicked = {
                MapControlEvent.SearchLocationClicked("fueling_stations").trackEvent()
                fuelingMapManager.clickedFuelingStation(this)
            },
            showCountryFlag = showCountryFlag,
        )
    }

    // distinct FuelingStation by countryCode
    internal fun hasDifferentCountries(stations: List<FuelingStation>): Boolean {
        // Null country codes are skipped: DE, DE and null give one country, so false; DE and AT
        // give true.
        val countriesOfStations = stations.mapNotNullTo(mutableSetOf()) { it.address.countryCode }
        return countriesOfStations.size > 1
    }

    // do not filter the Stations
    private fun List<FuelingStation>.convertToMapItems(showCountryFlags: Boolean): List<FuelingStationItem> =
        this.map { it.toMapItem(filterManager.selectedFuelingType, showCountryFlags) }

    /**
     * Delegates to FuelingMapManager with the same flag that decides country flags in the list
     * items.
     */
    internal fun createMarkers(fuelingStations: List<FuelingStation>, showCountryFlags: Boolean) {
        fuelingMapManager.createMarkers(fuelingStations, showCountryFlags)
    }
}
