/*
 * Holds the map-card state for the selected vehicle's service dealer and turns taps on that card
 * into send-to-car, navigation or contact actions. fetchDealerMapImage must run first: it stores
 * the dealer and a static map URL in mutableState. sendToCar, navigateToDealer and contactDealer
 * read the dealer's merchant from that state and do nothing while it is absent. The map size and
 * theme are read at fetch time, so a change in either shows only after another fetch.
 */
package com.ixtatia.mycar.usfeature.scheduling

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsEventManager
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsUiEvent
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources
import com.ixtatia.ris.enterprise.shared.utils.safeLet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ServicePartnerMapCardViewModel(
    private val sendToCarRepository: SendToCarRepository,
    private val mapNavigator: MapNavigator,
    private val tabsEventManager: VehicleServiceTabsEventManager,
    private val getServiceDealerForSelectedVehicleInteractor: GetServiceDealerForSelectedVehicleInteractor,
    private val mapManager: MapManager,
    private val mutableState: MutableStateFlow<ServicePartnerMapCardUiState> =
        MutableStateFlow(ServicePartnerMapCardUiState())
) : ViewModel() {

    /**
     * Read-only view of mutableState; mutableState can be passed in with preset content.
     */
    val uiState: StateFlow<ServicePartnerMapCardUiState> = mutableState.asStateFlow()

    fun fetchDealerMapImage(context: Context) {
        // The interactor may return null; only the first element of its result is used, both to
        // build the ServicePartner and as the dealer saved in state.
        getServiceDealerForSelectedVehicleInteractor()?.let { dealerInfo ->
            val servicePartner = ServicePartner(dealerInfo.first)

            // Coordinates, latitude and longitude must all be present; otherwise the state is left
            // as it was, including any earlier dealer.
            servicePartner.coordinates?.let {
                it.latitude?.let { latitude ->
                    it.longitude?.let { longitude ->
                        val coordinates = GeoCoordinate(latitude, longitude)
                        val screenWidth = context.resources.displayMetrics.widthPixels
                        // Height is width times the ratio, truncated: a 1080 px wide screen gives
                        // 2280 px.
                        val imageHeight = (screenWidth * MAP_ASPECT_RATIO).toInt()
                        val isDarkTheme = context.resources.isUsingNightModeResources()
                        // Height is passed before width.
                        val mapUrl = mapManager.getMapImageUrl(
                            imageHeight,
                            screenWidth,
                            coordinates,
                            isDarkTheme
                        )

                        // copy fills the first two constructor properties by position with the
                        // dealer and the URL; every other field keeps its value.
                        mutableState.update { currentState ->
                            currentState.copy(
                                dealerInfo.first,
                                mapUrl
                            )
                        }
                    }
                }
            }
        }
    }

    fun sendToCar() {
        mutableState.value.dealer?.merchant?.let { merchant ->
            val isSendToCarEnabled = sendToCarRepository.sendToCarEnableEvent.value

            viewModelScope.launch {
                if (isSendToCarEnabled) {
                    // A missing legal name becomes an empty string; the second argument is null.
                    sendToCarRepository.openSendToCarShareSheetForSinglePoi(
                        sendToCarRepository.createSendToCarWaypoint(
                            merchant.legalName ?: "",
                            merchant.getCoordinates(),
                            merchant.getAddress()
                        ),
                        null
                    )
                }
            }
        }
    }

    fun navigateToDealer() {
        mutableState.value.dealer?.merchant?.let { merchant ->

            viewModelScope.launch {
                // Leaf pages are cleared first, then the map tab opens, and only then is the route
                // for this merchant shown on it.
                mapNavigator.clearLeafPagesBackStack()
                mapNavigator.openMapTab()
                mapNavigator.showRouteFragment(
                    PoiDetail(
                        merchant.id,
                        merchant.legalName ?: "",
                        merchant.getCoordinates()
                    ),
                    true
                )
            }
        }
    }

    fun contactDealer() {
        // Does nothing until a dealer with a merchant is in state.
        mutableState.value.dealer?.merchant?.let { merchant ->
            tabsEventManager.tryEmit(VehicleServiceTabsUiEvent.ShowProviderInfoModal(merchant))
        }
    }

    companion object {
        /**
         * Height-to-width ratio of the map image; above 1, so the image is taller than it is wide.
         */
        const val MAP_ASPECT_RATIO = 2.1111112f
    }
}

/**
 * Returns 0.0, 0.0 when either latitude or longitude is null, so callers always get a coordinate
 * even without a real location.
 */
fun Merchant.getCoordinates(): GeoCoordinate {
    return this.coordinates.let {
        safeLet(it.latitude, it.longitude) { lat, lng ->
            GeoCoordinate(lat, lng)
        } ?: GeoCoordinate(0.0, 0.0)
    }
}

/**
 * Fills Address by position from the merchant's address; the third and fifth parameters have no
 * source here and are null.
 */
fun Merchant.getAddress(): Address {
    return Address(
        address.city,
        address.countryIsoCode,
        null,
        address.district,
        null,
        address.zipCode,
        address.street
    )
}
