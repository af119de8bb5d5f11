package com.ixtatia.ris.enterprise.mymap.ui.geofencing

import android.widget.Switch

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper

/**
 * This class represents the ViewModel for "Geofencing Activity".
 * This is where all live data needed to display the UI are stored.
 *
 * @property recyclerItemList the item list displayed in the fence list
 * @property isLoading indicates if progressbar shall be displayed
 * @property isListEmpty indicates if "Add Area" button and Empty Textview should be shown or not.
 * @property isRefreshing indicates if the refresh icon should be shown or not.
 * @param geofencingMapper the mapper class containing all Strings required for the UI
 * @param navigator the navigator class for navigation across the geofencing feature.
 * @param geofencingHelper the helper class for the geofencing feature.
 */
internal class GeofencingViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(
    geofencingMapper,
    navigator,
    geofencingHelper,
    geofencingApi,
    vehicleDataProvider
) {
    val recyclerItemList: MutableLiveArrayList<MultipleRecyclerItem> = MutableLiveArrayList()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isListEmpty: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        title.value = geofencingMapper.titleAreas
        subtitle.value = licensePlate
        // Passing false means no request is sent when the helper already holds a non-empty list,
        // so returning to this screen reuses the shared list.
        fetchFenceList(false)
    }

    /**
     * Call service to get a list of {@link Fence} from the service.
     * @param forceFetchFences defines that the fetch request shall be sent to the service
     *        even if there is already an existing list.
     */
    private fun fetchFenceList(forceFetchFences: Boolean) {
        // do not fetch the Fences list if it is already valid and forceFetchFences is false
        if (geofencingHelper.fencesList.value.isNullOrEmpty() ||
                              forceFetchFences) {
            isLoading.value = true  // display progress bar
            vinOrFin?.also { vehicleId ->
                geofencingApi.fetchAllFences(vehicleId)
                        .onComplete { fencesList ->
                            isLoading.value = false // hide progress bar
                            geofencingHelper.fencesList.value = fencesList
                        }
                        .onFailure { responseError ->
                            isLoading.value = false // hide progress bar
                            showMessage(geofencingMapper.messageFailedAreaFetching)
                            // A failed forced refresh also discards any previously loaded list and
                            // shows the empty state.
                            geofencingHelper.fencesList.value = emptyList()
                        }
            }

        }
    }

    /**
     * Start {@link ViolationListFragment}
     */
    fun onNewViolationsClicked() {
        navigator.showViolationsListFragment()
    }

    /**
     * Update UI with service data
     */
    fun updateUi(fencesList: List<Fence>) {
        // The empty state shows only when no request is running. Both fetch callbacks reset
        // isLoading before they write the list, so an empty result still shows it.
        isListEmpty.value = fencesList.isEmpty() && isLoading.value == false

        // pre-remove existing items to avoid duplicates
        recyclerItemList.clearAndDispatch()
        // Fences without an id are left out, because the map and switch handling need one. The
        // order is by name, while the map uses the original order.
        recyclerItemList.addAllAndDispatch(fencesList
                .filter { fence -> fence.id != null }           // filter not valid fences
                .sortedBy { fence -> fence.name }               // sort Fences by Name
                .map(this::createGeofenceViewItem))     // create item list

        // remove all existing geofences from maps and add the new ones
        removeAllGeofencesWithLabels()
        // The map is keyed by fence id. A duplicate id replaces the earlier entry, so only one
        // geofence is kept per id.
        fencesList
            .filter { fence -> fence.id != null }       // filter not valid fences
            .forEach { fence ->
                geofencingHelper
                    .geofenceWithLabelMap
                    .put(fence.id!!,
                         geofencingHelper.createGeofenceWithLabel(
                             fence = fence,
                             onAreaClicked = {
                                onFenceClicked(fence)
                             }
                         )
                    )
        }

        // Unlike the list items and the map, this also includes fences with a null id.
        geofencingHelper.fencesNames = fencesList.map { it.name }

        // Reset map camera to show all fences
        geofencingHelper.zoomToFences(geofencingHelper.geofenceWithLabelMap.values.toList())
    }

    /**
     * Set Fence Id in the geofencing helper and navigate to {@link GeofencingDetailFragment}
     */
    override fun onFenceClicked(fence: Fence) {
        // The id must be set before navigating, because the detail screen resolves its selected
        // fence from it. Only the clicked fence stays on the map.
        geofencingHelper.fenceId = fence.id
        removeAllGeofencesWithLabels(fence.id)
        navigator.showGeofencingDetailFragment()
    }

    /**
     * Enable Fence and display it on the map.
     */
    override fun onFenceSwitchChanged(
        fence: Fence,
        switch: Switch,
        isLoading: MutableLiveData<Boolean>
    ) {
        // A fence without an id ignores switch changes.
        fence.id?.also { id ->
           activateFence(id, switch, isLoading,
               geofencingHelper.geofenceWithLabelMap[id])
        }
    }

    /**
     * Navigate to the new area location screen.
     */
    fun onNewAreaClicked() {
        // Clearing the id keeps the new-area flow from being tied to a fence that was opened
        // earlier.
        geofencingHelper.fenceId = null
        removeAllGeofencesWithLabels()
        navigator.showNewAreaLocationFragment()
    }

    /**
     * Remove all geofences from the map, except the one with the given id.
     */
    private fun removeAllGeofencesWithLabels(exception: Int? = null) {
        // A null exception removes every geofence.
        geofencingHelper.removeGeofences(exception)
    }

    override fun onRemove() {
        // Clearing the shared list makes the next fetchFenceList(false) send a request again. The
        // write is skipped when the list is already null or empty.
        if (geofencingHelper.fencesList.value.isNullOrEmpty().not()) {
            geofencingHelper.fencesList.value = emptyList()
        }
    }

    /**
     * Refresh event: fetch the fence list again.
     */
    fun onRefresh() {
        // The pull-to-refresh indicator is hidden at once, and progress is shown through isLoading
        // instead.
        isRefreshing.value = false
        fetchFenceList(true)
    }
}
