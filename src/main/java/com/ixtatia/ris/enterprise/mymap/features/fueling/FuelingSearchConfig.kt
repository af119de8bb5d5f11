/*
 * Searches for fueling stations inside a map bounding box and feeds them both to a category-search
 * list callback and to the map's markers. fetchPois asks the provider for stations and clears the
 * list. It then either stores the stations, builds markers and list items and dispatches the list,
 * or shows a no-result message chosen by the failure kind. The stored station list is shared with
 * a background job that splits the stations into ones that already have markers and ones that need
 * new markers. The filter hooks do nothing for this category.
 */
package com.ixtatia.ris.enterprise.mymap.features.fueling

import com.ixtatia.ris.enterprise.mymap.domain.MovingVehicleData
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.features.fueling.api.FuelingApiResult
import com.ixtatia.ris.enterprise.mymap.features.fueling.api.FuelingStationsProvider
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.shared.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.inject

class FuelingSearchConfig : CategorySearchConfig() {
    private val fuelingMapManager by inject<FuelingMapManager>()
    private val fuelingStationsProvider by inject<FuelingStationsProvider>()
    /**
     * Holds the stations from the last successful fetch and is read by showFuelingMarkersOnMap.
     * Only a Success result replaces it, so after a failure it still holds the earlier stations.
     */
    private var allChargingPois: List<FuelingStation> = mutableListOf()

    override suspend fun fetchPois(boundingBox: BoundingBox, vinOrFin: String, categorySearchListCallback: CategorySearchListCallback) {
        val fuelingStationsResult = fuelingStationsProvider.getFuelingStations(boundingBox)
        // The list is cleared before the branch, so every outcome, including each error, starts
        // from an empty list.
        categorySearchListCallback.clearPlacesList()

        // Each of the three failure kinds shows its own message resource, so offline and empty
        // results look different to the user.
        when (fuelingStationsResult) {
            is FuelingApiResult.Success -> dispatchFuelingStations(fuelingStationsResult.data, categorySearchListCallback)
            is FuelingApiResult.Failure -> dispatchError(categorySearchListCallback, R.string.mystar_map_fuel_and_pay_search_categories_offline_error_description)
            is FuelingApiResult.NoInternetConnection -> dispatchError(categorySearchListCallback, R.string.mystar_map_fuel_and_pay_search_categories_results_offline_error_description)
            is FuelingApiResult.NoStationsFound -> dispatchError(categorySearchListCallback, R.string.mystar_map_fuel_and_pay_search_categories_results_error_description)
        }
    }

    /**
     * The order is: store the stations, create markers, add list items, start the marker sync,
     * then dispatch the list.
     */
    private fun dispatchFuelingStations(fuelingStations: List<FuelingStation>, categorySearchListCallback: CategorySearchListCallback) {
        allChargingPois = fuelingStations
        fuelingMapManager.createMarkers(fuelingStations)
        categorySearchListCallback.addAllToPlacesList(fuelingStations.map { fuelingStation -> fuelingStation.toMapItem() })
        // This starts a GlobalScope job and returns at once, so dispatchPlacesList does not wait
        // for the marker sync. The job is not tied to this object's lifetime.
        showFuelingMarkersOnMap()
        categorySearchListCallback.dispatchPlacesList()
    }

    /**
     * errorMessage is a string resource id such as
     * R.string.mystar_map_fuel_and_pay_search_categories_results_error_description.
     */
    private fun dispatchError(categorySearchListCallback: CategorySearchListCallback, errorMessage: Int) {
        categorySearchListCallback.showNoResultItem(errorMessage)
    }

    override fun removeMarkers() {
        fuelingMapManager.removeFuelingMarkers()
    }

    override fun handleOldMarkersForSearchTheArea() {
        fuelingMapManager.removeFuelingMarkers()
    }

    override fun reset() {
    }

    override fun getQuickFilter(): List<QuickFilter> = listOf()

    override fun updateQuickFilter(filter: QuickFilter) {
        // not used for fueling station
    }

    override fun openDetailFilterLeafPage() {
        // not used for fueling station
    }

    override fun isFilterFeatureEnabled(): Boolean = false

    /**
     * A bounding-box change only refreshes the markers already on the map; it starts no new fetch.
     */
    override fun updatedMapBoundingBox() {
        fuelingMapManager.refreshExistingMarkers()
    }

    override fun userUpdatedBoundingBox() {
    }

    private fun showFuelingMarkersOnMap() =
        GlobalScope.launch {
            val existingFuelingStations = mutableListOf<FuelingStation>()
            val newFuelingStations = mutableListOf<FuelingStation>()

            // Each stored station goes into exactly one of the two lists, depending on whether the
            // manager already has a marker for it.
            allChargingPois.forEach { fuelingStation ->
                if (fuelingMapManager.containsMarkerForStation(fuelingStation)) {
                    existingFuelingStations.add(fuelingStation)
                } else {
                    newFuelingStations.add(fuelingStation)
                }
            }
            // Markers that already exist are updated before markers for unseen stations are
            // created.
            fuelingMapManager.updateMarkers(existingFuelingStations)
            fuelingMapManager.createMarkers(newFuelingStations)
        }

    /**
     * The list item captures this station in clickAction, so a tap passes that same station to the
     * fueling map manager. vehicleCoordinate is null when no vehicle data is present.
     */
    private fun FuelingStation.toMapItem(): FuelingStationItem {
        return FuelingStationItem(
            context = mapManager.myMap.mapView.context,
            fuelingStation = this,
            coordinate = coordinates,
            vehicleCoordinate = (vehicleDataProvider.vehicleData.value as MovingVehicleData?)?.coordinate,
            currentCenter = mapManager.myMap.currentCenter,
            clickAction = { fuelingMapManager.clickedFuelingStation(this) }
        )
    }
}
