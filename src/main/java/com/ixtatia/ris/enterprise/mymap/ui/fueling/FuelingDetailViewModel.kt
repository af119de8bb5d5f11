/*
 * Holds the state of a detail screen for one selected fueling station and reacts to its action
 * buttons. A call to updateWithFuelingStation stores the station, posts its name as the title, and
 * refills the list with the address, action buttons and opening times items. It then asks for a
 * car route from the vehicle's position and centers the map on the selected station. The route
 * result sets the address item's distance and duration, or a straight-line distance. Screen show
 * and hide events are passed to the screen state handler.
 */
package com.ixtatia.ris.enterprise.mymap.ui.fueling

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMapManager
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.FuelingStationDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationAddressItem
import com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationOpeningTimesItem
import com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler

class FuelingDetailViewModel(
    private val context: Context,
    private val navigator: MapNavigator,
    private val vehicleDataProvider: VehicleDataProvider,
    private val routeRepository: RouteRepository,
    private val screenStateHandler: MapScreenStateHandler,
    private val fuelingMapManager: FuelingMapManager,
    private val sendToCarRepository: SendToCarRepository
) : ViewModel(), StateHandledScreen {

    /**
     * Null until the first updateWithFuelingStation call, and the share, send-to-car and route
     * handlers do nothing while it is null.
     */
    private var fuelingStation: FuelingStation? = null

    val title = MutableLiveData<String>()

    val onCloseEvent: MutableLiveEvent<Unit> = MutableLiveEvent()

    private val addressItem = FuelingStationAddressItem(context)
    private val openingTimesItem = FuelingStationOpeningTimesItem(context)
    private val actionButtonItem: ActionButtonsItem

    private val actionsItem: ActionButtonsItem
        get() = actionButtonItem

    val fuelingStationDetails = MutableLiveArrayList<MultipleRecyclerItem>()

    init {
        // Both the favourite and send-to-car buttons are always shown, and the send-to-car enabled
        // state comes from the repository's event.
        val favVisible = true
        val sendToCarVisible = true
        val send2CarEnableEvent = sendToCarRepository.getSend2CarEnableEvent()
        actionButtonItem = ActionButtonsItem(favVisible, sendToCarVisible, this::shareIntent,
            this::onSendToCardClicked, this::handleRouteClicked, send2CarEnableEvent = send2CarEnableEvent)
    }

    fun updateWithFuelingStation(fuelingStation: FuelingStation) {
        this.fuelingStation = fuelingStation
        title.postValue(fuelingStation.name)

        // Clears the backing list first, so each new station replaces the previous items rather
        // than adding to them.
        with(fuelingStationDetails.value) {
            clear()
            with(openingTimesItem) {
                update(fuelingStation)
            }
            // The order of the list sets the display order: address, then action buttons, then
            // opening times.
            this@FuelingDetailViewModel.fuelingStationDetails.addAllAndDispatch(fuelingStationDetailsItems())
            setupRouteToFuelingStation(fuelingStation)
            fuelingMapManager.centerOnSelectedStation()
        }
    }

    private fun fuelingStationDetailsItems(): List<MultipleRecyclerItem> {
        return listOf(addressItem, actionsItem, openingTimesItem)
    }

    private fun setupRouteToFuelingStation(station: FuelingStation) {
        addressItem.update(station)

        // No route is requested when the vehicle position is not valid. The callback's identity
        // check drops responses for a station that has since been replaced by a newer selection.
        vehicleDataProvider.positionIfValid?.let { vehicleLocation ->
            routeRepository.getRoutes(
                arrayOf(vehicleLocation, station.coordinates),
                TransportMode.CAR
            ) { routes ->
                if (station === fuelingStation) {
                    handleRouteResponse(routes, station)
                }
            }
        }
    }

    private fun handleRouteResponse(
        routes: Any?,
        station: FuelingStation
    ) {
        // An empty list leaves the distance unchanged, because firstRoute is null and
        // updateDistance then does nothing. Only a non-list result uses the straight-line
        // fallback.
        if (routes is List<*>) {
            val routeInfos = routes.filterIsInstance<RouteInfo>()
            val firstRoute = routeInfos.firstOrNull()
            updateDistance(firstRoute)
        } else {
            // No route available: fall back to the straight-line distance
            vehicleLocation()?.let { vehicleLocation ->
                val distanceTo = vehicleLocation.distanceTo(station.coordinates)
                // toInt truncates, so a straight-line distance of 1234.9 is shown as 1234.
                addressItem.update(distance = distanceTo.toInt())
            }
        }
    }

    private fun updateDistance(routeInfo: RouteInfo?) {
        routeInfo?.let {
            addressItem.update(distance = it.totalDistance, duration = it.totalDurationInSec)
        }
    }

    /**
     * Passing null clears the selected marker on the fueling map.
     */
    fun resetMarkerSelection() {
        fuelingMapManager.updateSelection(null)
    }

    private fun handleRouteClicked() {
        fuelingStation?.let { station ->
            navigator.showRouteFragment(PoiDetail(station.name, station.coordinates))
        }
    }

    /**
     * The waypoint name is the current title value, or an empty string if none is set.
     */
    private fun onSendToCardClicked() {
        fuelingStation?.let { station ->
            sendToCarRepository.openSendToCarShareSheet(
                sendToCarRepository.createSendToCarWaypoint(
                    name = title.value ?: "",
                    geoCoordinate = station.coordinates,
                    stationAddress = station.address
                )
            )
        }
    }

    /**
     * Shares the station address as formatted text, with false passed to getFormatted.
     */
    private fun shareIntent() {
        fuelingStation?.let { station ->
            ShareIntentHandler.shareAsText(context, station.address.getFormatted(false))
        }
    }

    fun vehicleLocation(): GeoCoordinate? = vehicleDataProvider.positionIfValid

    fun onBackPressed() {
        navigator.handleBackPressed()
    }

    fun onClosePressed() {
        onCloseEvent.sendEvent(Unit)
    }

    override fun onScreenShown() {
        screenStateHandler.setScreenShown(getScreenDetails())
    }

    override fun onScreenHidden() {
        screenStateHandler.setScreenHidden(getScreenDetails())
    }

    /**
     * Always reports the same screen, keyed by the fragment's screen tag.
     */
    override fun getScreenDetails(): MapScreen {
            return FuelingStationDetailScreen(FuelingStationDetailFragment.SCREEN_TAG)
        }
}
