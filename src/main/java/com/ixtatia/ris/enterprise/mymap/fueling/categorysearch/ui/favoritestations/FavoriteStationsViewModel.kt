/*
 * Loads the user's favorite fueling stations and exposes them, sorted by station id, as LiveData
 * list items, together with loading and empty flags. Each saved id is looked up through the
 * stations provider, and ids that resolve to no station are left out. Each item is given this
 * class's click and delete handlers. A click dismisses the screen, focuses the map on that station
 * and notifies the fueling map manager. A delete updates both the shown list and the saved
 * favorites. isLoading stays true until getFavoriteFuelStations completes.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.favoritestations

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchCallbackProxy
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.api.FuelingStationsProvider
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FavoriteStationsPreferences
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingFavoriteStationListItem
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class FavoriteStationsViewModel(
    application: Application,
    private val fuelingStationsProvider: FuelingStationsProvider,
    private val favoriteStationsPreferences: FavoriteStationsPreferences,
    private val vehicleDataProvider: VehicleDataProvider,
    private val fuelingStationFilterManager: FuelingStationFilterManager,
    private val fuelingMapManager: FuelingMapManager,
    private val mapManager: MapManager,
    private val mapNavigator: MapNavigator,
    private val categorySearchCallbackProxy: CategorySearchCallbackProxy
) : AndroidViewModel(application) {

    /**
     * These LiveData values are assigned through value, so the loading and handler code must run
     * on the main thread.
     */
    val isLoading = MutableLiveData(true)
    val isEmpty = MutableLiveData(false)

    val fuelingStationsList = MutableLiveArrayList<MultipleRecyclerItem>()

    val dismiss = MutableLiveEvent<Unit>()

    /**
     * Runs a separate provider lookup for each saved id. Each item receives the vehicle's current
     * coordinate (or null) and the selected fueling type as they are at build time.
     */
    suspend fun getFavoriteFuelStations() {
        val favoriteStationIds = favoriteStationsPreferences.getFavoriteStationIds()
        val fuelingFavoriteStationListItems = ArrayList<FuelingFavoriteStationListItem>()
        // map is used only for its side effect of filling the list, and its result is discarded.
        favoriteStationIds.map { id ->
            val station = fuelingStationsProvider.getStationById(id)
            if (station != null) {
                fuelingFavoriteStationListItems.add(
                    FuelingFavoriteStationListItem(
                        getApplication(), station, vehicleDataProvider.vehicleData.value?.coordinate,
                        fuelingStationFilterManager.selectedFuelingType, this::onItemClicked, this::onDeleteButtonClicked
                    )
                )
            }
        }
        // This only ever sets the flag to true; nothing here resets it to false once stations
        // exist again.
        if (fuelingFavoriteStationListItems.isEmpty()) {
            isEmpty.value = true
        }
        showFuelingItems(fuelingFavoriteStationListItems)
    }

    private fun showFuelingItems(filteredStations: List<FuelingFavoriteStationListItem>) {
        isLoading.value = false
        // The list is cleared before adding, so a repeated load replaces the items instead of
        // appending duplicates.
        fuelingStationsList.value.clear()
        fuelingStationsList.addAllAndDispatch(filteredStations.sortedBy { it.station.id })
    }

    private fun onItemClicked(id: String) {
        dismiss.sendEvent(Unit)

        // find the clicked station in the list
        val clickedStation =
            (fuelingStationsList.value.firstOrNull { (it as FuelingFavoriteStationListItem).station.id == id }
                as FuelingFavoriteStationListItem?)?.station

        clickedStation?.let {
            // reset the bottom sheet unless the fueling station category is currently shown
            if (mapNavigator.tagForCurrentFragment == null || mapNavigator.tagForCurrentFragment != null
                    && categorySearchCallbackProxy.getCurrentCategoryTag() != Categories.FUELING_STATION.getScreenTag()) {
                mapNavigator.resetBottomSheet()
            }
            // The map jumps to the station without animation before the fueling map manager is
            // told about the click.
            mapManager.myMap.zoomTo(it.coordinates, hasAnimation = false)
            fuelingMapManager.onFavoriteClicked(it)
        } ?: MyStarLogger.e("Clicked favorite station doesn't exist!")
    }

    private fun onDeleteButtonClicked(id: String) {
        // Every item with this id is dropped; the remaining items keep their sorted order.
        val newList = fuelingStationsList.value.filter { (it as FuelingFavoriteStationListItem).station.id != id }
        if (newList.isEmpty()) {
            isEmpty.value = true
        }
        fuelingStationsList.value.clear()
        fuelingStationsList.addAllAndDispatch(newList)
        // The saved favorite is deleted only after the shown list has been updated.
        favoriteStationsPreferences.deleteFavoriteStation(id)
    }
}
