/*
 * Builds and manages the detail panel for one selected fueling station, and handles the actions a
 * user can take from it. updateWithFuelingStation is the entry point: it stores the station,
 * rebuilds the recycler list from shared item objects, and starts a route request from the vehicle
 * to the station so the address item can show distance and travel time. The fuelingStation field,
 * addressItem and the lazily created fuel types item are shared state read by the refresh, share,
 * send-to-car, route and back-navigation handlers. Favorite changes made in the address item are
 * written to preferences only when saveOrDeleteFavorite runs.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.api.FuelingStationsProvider
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FavoriteStationsPreferences
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.AdditionalServicesItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignsItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationFuelTypesItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimesItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils.FavoriteStationsConnector
import com.ixtatia.ris.enterprise.mymap.navigation.FuelingStationDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.ui.items.ExtraPrimaryButtonConfig
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

/** ViewModel holding the opened fueling station details. */
class FuelingDetailViewModel(
    application: Application,
    b2bVisibilityChecker: B2BFeatureAvailabilityCheckerAbstraction,
    private val navigator: MapNavigator,
    private val vehicleDataProvider: VehicleDataProvider,
    private val routeRepository: RouteRepository,
    private val screenStateHandler: MapScreenStateHandler,
    private val fuelingMapManager: FuelingMapManager,
    private val sendToCarRepository: SendToCarRepository,
    private val fuelingStationsProvider: FuelingStationsProvider,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val fuelingDetailViewMapper: FuelingDetailViewMapper,
    private val addressItem: FuelingStationAddressItem,
    private val openingTimesItem: FuelingStationOpeningTimesItem,
    private val filterManager: FuelingStationFilterManager,
    private val favoriteStationsPreferences: FavoriteStationsPreferences,
    private val favoriteStationsConnector: FavoriteStationsConnector,
    private val fuelAndPayServicesMapper: FuelAndPayServicesMapper
) : AndroidViewModel(application), StateHandledScreen {

    /**
     * The first constant is the feature name handed to send-to-car, and the second is matched
     * against the first back-stack entry in onBackPressed.
     */
    companion object {
        private const val ANALYTICS_FEATURE_NAME_FUEL = "fuel"
        private const val CATEGORY_SEARCH_FRAGMENT_NAME = "CategorySearchFragment"
    }

    val title = MutableLiveData<String>()
    val onCloseEvent = MutableLiveEvent<Unit>()
    val onFuelAndPayButtonEvent = MutableLiveEvent<Unit>()
    val onPriceInformationButtonClickedEvent = MutableLiveEvent<Unit>()
    /**
     * Read once when the view model is built, so a later change in B2B availability does not
     * affect whether fuel prices are shown.
     */
    val b2bEnabled = b2bVisibilityChecker.isB2BFeatureAvailable()

    /**
     * Created on first access to value, with the price-info click forwarded as an event and the
     * refresh click wired back to this view model.
     */
    private val fuelTypesItem = lazy {
        FuelingStationFuelTypesItem(
            getApplication<Application>(),
            { onPriceInformationButtonClickedEvent.sendEvent(Unit) },
            ::onPriceRefreshButtonClickedEvent
        )
    }

    /**
     * The list bound to the detail recycler view, refilled on each updateWithFuelingStation call.
     */
    val fuelingStationDetails = MutableLiveArrayList<MultipleRecyclerItem>()
    /**
     * Null until updateWithFuelingStation runs, and every click handler that reads it does nothing
     * while it is null.
     */
    private var fuelingStation: FuelingStation? = null

    /**
     * Shows the loading state on the price item before refetching the current station by id.
     */
    internal fun onPriceRefreshButtonClickedEvent() {
        showLoadingOnFuelPrices(true)
        if (fuelingStation != null) {
            viewModelScope.launch {
                // When the provider returns null the price item keeps its old data, but loading is
                // still turned off afterwards.
                fuelingStationsProvider.getStationById(fuelingStation!!.id)?.let {
                    fuelTypesItem.value.update(it)
                }
                showLoadingOnFuelPrices(false)
            }
        }
    }

    /**
     * Repopulates the recycler view with the data of [fuelingStation].
     */
    fun updateWithFuelingStation(fuelingStation: FuelingStation) {
        // Stored before any item is built because shouldShowFuelTypesItem reads this field rather
        // than the parameter.
        this.fuelingStation = fuelingStation
        title.postValue(fuelingStation.name)
        // Emptied so items from a previously shown station do not stay in the list; the new items
        // are added and dispatched together further down.
        fuelingStationDetails.value.clear()
        openingTimesItem.update(fuelingStation)
        fuelTypesItem.value.update(fuelingStation)

        // No discount item is built when the station has no campaign list; a feature flag then
        // chooses between the multi-campaign item and the single-campaign item.
        val discountCampaignItem =
            fuelingStation.discountCampaigns?.let {
                if (featureVisibilityCheckerAbstraction
                        .isFeatureVisible("ris-mystar-fuel-and-pay-discount-campaigns")) {
                    DiscountCampaignsItem(it) { state ->
                        navigator.showFuelNPayCampaignDetailsFragment(state)
                    }
                } else {
                    // Only the first campaign's terms URL is used, so an empty campaign list or a
                    // missing URL makes the click do nothing.
                    DiscountCampaignItem {
                        it.firstOrNull()?.termsAndConditionsUrl
                            ?.let(::onDiscountInfoIconClicked)
                    }
                }
            }

        // Services the mapper cannot convert are dropped, e.g. three services with one unmapped
        // give an item with two rows, and zero mapped rows give null so the item is left out of
        // the list.
        val additionalServicesItem: AdditionalServicesItem? =
            fuelingStation.additionalServices.mapNotNull {
                fuelAndPayServicesMapper.toServiceRecyclerItem(it)
            }.run {
                if (isNotEmpty()) {
                    // The mapper decides from the mapped rows whether the section can expand.
                    AdditionalServicesItem(this, fuelAndPayServicesMapper.isExpandable(this))
                } else null
            }

        fuelingStationDetails.addAllAndDispatch(
            stationDetailListItems(
                discountCampaignItem, additionalServicesItem, fuelingStation.paymentsUnavailable, fuelingStation.supportsFuelAndPay))
        // Runs after the list is dispatched, so the address item first shows without distance and
        // is filled in once the route result arrives.
        setupRouteToFuelingStation(fuelingStation)
        fuelingMapManager.centerOnSelectedStation()
    }

    /**
     * Items appear in a fixed order: address, action buttons, discount, opening times, additional
     * services, fuel prices, with listOfNotNull skipping any item that is null. The fuel-and-pay
     * button is enabled only when payments are available, and the payment error shows only when
     * payments are unavailable at a station that supports fuel-and-pay.
     */
    private fun stationDetailListItems(
        discountCampaignItem: MultipleRecyclerItem?,
        additionalServicesItem: AdditionalServicesItem?,
        paymentsUnavailable: Boolean,
        supportsFuelAndPay: Boolean
    ): List<MultipleRecyclerItem> =
        listOfNotNull(
            addressItem,
            PoiActionButtonsItem(
                    MutableLiveData(supportsFuelAndPay),
                    isShareVisible = MutableLiveData(true),
                    isSendToCarVisible = sendToCarRepository.sendToCarEnableEvent,
                    isRouteVisible = MutableLiveData(true),
                    sharedClicked = {
                        MapControlEvent.ShareRouteLocationClicked(
                            "fueling_stations",
                            "share").trackEvent()
                        shareIntent()
                    },
                    sendToCarClicked = {
                        MapControlEvent.ShareRouteLocationClicked(
                            "fueling_stations",
                            "send_to_car").trackEvent()
                        onSendToCardClicked()
                    },
                    routeClicked = {
                        MapControlEvent.ShareRouteLocationClicked(
                            "fueling_stations",
                            "route").trackEvent()
                        handleRouteClicked()
                    },
                    extraPrimaryButtonConfig = ExtraPrimaryButtonConfig(
                        title = R.string.mystar_map_fuel_and_pay_filter_fuel_and_pay,
                        icon = R.drawable.ic_icon_fuel_pay,
                        isEnabled = !paymentsUnavailable,
                        onClick = {
                            onFuelAndPayButtonEvent.sendEvent(Unit)
                        }),
                paymentsUnavailableErrorVisible = MutableLiveData(paymentsUnavailable && supportsFuelAndPay))
                .apply { whiteBackground.value = true },
            discountCampaignItem,
            openingTimesItem,
            additionalServicesItem,
            fuelTypesItem.takeIf { shouldShowFuelTypesItem() }?.value)

    /**
     * For example a non-B2B user and a station with an empty or null price list gives false, so
     * the price section is hidden.
     */
    private fun shouldShowFuelTypesItem() =
        b2bEnabled.not() && fuelingStation?.prices.isNullOrEmpty().not()

    /**
     * The address item is updated first so its stationID matches this station before any route
     * result is checked against it.
     */
    private fun setupRouteToFuelingStation(fuelingStation: FuelingStation) {
        addressItem.update(fuelingStation)
        // Without a valid vehicle position no route is requested and the address item gets no
        // distance.
        vehicleDataProvider.positionIfValid?.let { startingPoint ->
            viewModelScope.launch {
                // The result callback only applies a result while addressItem.stationID still
                // equals this station's id, so a late route for a station the user has already
                // left is dropped.
                routeRepository.getRoutes(
                    wayPoints = arrayOf(startingPoint, fuelingStation.coordinates),
                    transportMode = TransportMode.CAR,
                    result = {
                        if (addressItem.stationID == fuelingStation.id) {
                            handleRouteResponse(it, fuelingStation)
                        }
                    })
            }
        }
    }

    /**
     * The result arrives untyped: a list is read as routes, anything else triggers the
     * straight-line fallback. A list holding no RouteInfo leaves the shown distance unchanged.
     */
    private fun handleRouteResponse(routeResult: Any?, fuelingStation: FuelingStation) {
        when (routeResult) {
            is List<*> -> {
                updateDistance(routeResult.filterIsInstance<RouteInfo>().firstOrNull())
            }
            else -> {
                // Without a route, fall back to the straight-line distance from the vehicle
                vehicleLocation()?.let { vehicleLocation ->
                    val distance = vehicleLocation.distanceTo(fuelingStation.coordinates)
                    // The straight-line distance is truncated by toInt, e.g. 1234.7 becomes 1234.
                    addressItem.update(stationDistance = distance.toInt())
                }
            }
        }
    }

    /**
     * Sets both travel time in seconds and distance from the same route, and ignores a null route.
     */
    private fun updateDistance(routeInfo: RouteInfo?) {
        routeInfo?.let {
            addressItem.update(
                distanceInSeconds = routeInfo.totalDurationInSec, stationDistance = routeInfo.totalDistance)
        }
    }

    /**
     * Clears the map's marker selection, then persists any pending favorite change.
     */
    fun resetMarkerSelection() {
        fuelingMapManager.updateSelection(null)
        saveOrDeleteFavorite()
    }

    /**
     * Acts only when the address item reports a change, and clears that flag first so a second
     * call, such as one through resetMarkerSelection, writes nothing again.
     */
    fun saveOrDeleteFavorite() {
        if (addressItem.isFavoriteChanged) {
            addressItem.isFavoriteChanged = false
            when (addressItem.favoriteStationOption) {
                FavoriteStationsPreferences.FavoritePreferencesOptions.SAVE -> {
                    favoriteStationsPreferences.saveFavoriteStation(addressItem.stationID)
                }
                FavoriteStationsPreferences.FavoritePreferencesOptions.DELETE -> {
                    favoriteStationsPreferences.deleteFavoriteStation(addressItem.stationID)
                }
                else -> {}
            }
            // Saves a copy of the current filter criteria together with whether that set is empty.
            filterManager.saveFilterSetup(
                filterManager.filterCriteria.toMutableSet(), filterManager.filterCriteria.isEmpty())
        }
    }

    /**
     * Opens the route screen for the station's name and coordinate, and does nothing if no station
     * has been set.
     */
    private fun handleRouteClicked() {
        fuelingStation?.let {
            navigator.showRouteFragment(
                PoiDetail(
                    name = it.name,
                    coordinate = it.coordinates,
                ))
        }
    }

    /**
     * Shows the campaign terms page in a web dialog titled by the mapper.
     */
    private fun onDiscountInfoIconClicked(termsAndConditionsUrl: String) {
        navigator.showFuelAndPayWebViewDialog(
            termsAndConditionsUrl, fuelingDetailViewMapper.getDiscountInfoToolbarTitle())
    }

    private fun onSendToCardClicked() {
        fuelingStation?.run {
            // The waypoint title comes from the title LiveData and falls back to an empty string
            // when it holds no value.
            sendToCarRepository.openSendToCarShareSheetForSinglePoi(
                sendToCarRepository.createSendToCarWaypoint(
                    title = title.value.orEmpty(),
                    coordinate = coordinates,
                    address = address),
                ANALYTICS_FEATURE_NAME_FUEL)
        }
    }

    private fun shareIntent() {
        fuelingStation?.run {
            // Shares the station address as plain text formatted on a single line.
            ShareIntentHandler.shareAsText(getApplication<Application>(), address.getFormatted(withLineBreak = false))
        }
    }

    /**
     * Returns null when the vehicle provider has no valid position, which also disables the
     * straight-line fallback.
     */
    fun vehicleLocation(): GeoCoordinate? = vehicleDataProvider.positionIfValid

    /**
     * An empty back stack goes back without returning to the browse screen. A first entry naming
     * the category search fragment returns to browse. Otherwise the fueling markers are removed
     * and the station coordinates are emitted to the favorites connector.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            when (navigator.getBackStackEntries().isEmpty()) {
                true -> navigator.handleBackPressedForFueling(shouldUserCameBackToBrowseScreen = false)
                false -> {
                    when (navigator.getBackStackEntries()[0].contains(CATEGORY_SEARCH_FRAGMENT_NAME)) {
                        true -> {
                            navigator.handleBackPressedForFueling(
                                shouldUserCameBackToBrowseScreen = true)
                        }
                        false -> {
                            navigator.handleBackPressedForFueling(shouldUserCameBackToBrowseScreen = false)
                            fuelingMapManager.removeFuelingMarkers()
                            fuelingStation?.coordinates?.let {
                                favoriteStationsConnector.listener.emit(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Markers are removed before the close event goes out, so the map is cleared whatever the
     * observer does next.
     */
    fun onClosePressed() {
        fuelingMapManager.removeFuelingMarkers()
        onCloseEvent.sendEvent(Unit)
    }

    /**
     * Shown and hidden both report the same screen details, identified by the detail fragment's
     * tag.
     */
    override fun onScreenShown() = screenStateHandler.setScreenShown(getScreenDetails())

    override fun onScreenHidden() = screenStateHandler.setScreenHidden(getScreenDetails())

    override fun getScreenDetails(): MapScreen = FuelingStationDetailScreen(FuelingStationDetailFragment.SCREEN_TAG)

    /**
     * Reading value here creates the fuel types item if it does not exist yet.
     */
    private fun showLoadingOnFuelPrices(showLoading: Boolean) {
        fuelTypesItem.value.showLoading(showLoading)
    }
}
