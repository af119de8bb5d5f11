/*
 * Drives the wash tickets screen and exposes its state as a read-only StateFlow. It starts in the
 * loading state, then on creation fetches products and collects the repository's product flow.
 * Each emission becomes either a filled ticket state or the empty state. Finding stations and
 * opening a ticket go through MapNavigator, and each of those user actions sends a tracking event
 * before navigating.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketDetailFragment
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashingProductRepository
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The state flow is a constructor parameter whose default already holds the loading state.
 */
class WashTicketsViewModel internal constructor(
    private val washTicketsService: WashTicketsService,
    private val washingProductsRepository: WashingProductRepository,
    private val mapNavigator: MapNavigator,
    private val locationProvider: LocationProvider,
    private val vehicleDataProvider: VehicleDataProvider,
    private val washAndPayTracker: WashAndPayTracker,
    private val mutableViewState: MutableStateFlow<WashTicketsViewState?> =
        MutableStateFlow(washTicketsService.getLoadingState()),
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * This is the same flow object as mutableViewState, exposed only as StateFlow so the screen
     * cannot write to it.
     */
    val viewState: StateFlow<WashTicketsViewState?> = mutableViewState

    init {
        // Resets the flow to loading, even if an injected flow held some other value.
        mutableViewState.value = washTicketsService.getLoadingState()
        // Starting here ties the fetch and collection to viewModelScope, so both stop when the
        // ViewModel is cleared.
        fetchAndCollectProducts()
    }

    fun showWashAndPayStations() {
        washAndPayTracker.trackFindWashStationClicked()
        mapNavigator.showWashAndPayStations(getGeoCoordinateForStationSearch())
    }

    private fun fetchAndCollectProducts() {
        viewModelScope.launch {
            // The fetch is issued before the products flow is obtained and collected, inside the
            // same coroutine.
            washingProductsRepository.fetchProducts()
            val productsFlow = washingProductsRepository.getProductsFlow()
            // Collection runs until the scope is cancelled. Every emission replaces the whole
            // state.
            productsFlow
                .collect { productsList ->
                    if (productsList.isNotEmpty()) {
                        createTicketsState(productsList)
                    } else {
                        // An empty list replaces the state with the empty state. A later non-empty
                        // emission then builds on this state, because createTicketsState copies
                        // the current value.
                        mutableViewState.value = washTicketsService.emptyTicketsState()
                    }
                }
        }
    }

    private fun createTicketsState(productsList: List<WashStationProduct>) {
        // The current value is never null here. It starts as the loading or empty state, and
        // updateTicketsState returns non-null for non-null input.
        mutableViewState.value =
            washTicketsService.updateTicketsState(mutableViewState.value, productsList) {
                // The click is tracked before the detail page for the clicked product is shown.
                washAndPayTracker.trackViewTicketDetailsClicked()
                mapNavigator.showLeafPage(
                    WashTicketDetailFragment.newInstance(it)
                )
            }
    }

    /**
     * The device position is preferred and the vehicle position is the fallback. The result is
     * null if neither is valid, and that null is passed on to the station search.
     */
    private fun getGeoCoordinateForStationSearch(): GeoCoordinate? =
        locationProvider.getPositionIfValid() ?: vehicleDataProvider.positionIfValid
}
