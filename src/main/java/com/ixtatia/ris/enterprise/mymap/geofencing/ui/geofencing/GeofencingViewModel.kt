/*
 * Drives the geofence list screen. It loads all fences for the vehicle at construction and stores
 * them in the helper's shared fencesList. The fragment observes that list and feeds it back into
 * updateUi. updateUi rebuilds the recycler rows sorted by id and creates or updates one labelled
 * map geofence per fence, kept in the helper's map keyed by fence id. Navigation handlers track an
 * event, set the helper's selected fence id, clear map geofences and open the next screen.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.FleetGeofenceService
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingViewMapper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.tracking.geofence.GeofenceEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.launch

class GeofencingViewModel(
    geofencingMapper: GeofencingViewMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider,
    private val fleetGeofenceService: FleetGeofenceService,
    private val screenViewTracker: ScreenViewAnalytics
) : BaseGeofencingViewModel(
    geofencingMapper,
    navigator,
    geofencingHelper,
    geofencingApi,
    vehicleDataProvider
), DefaultLifecycleObserver {

    val recyclerItemList = MutableLiveArrayList<MultipleRecyclerItem>()
    val isLoading = MutableLiveData(false)
    val isListEmpty = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    /**
     * Actions are hidden when the read-only feature is available.
     */
    val showActions = MutableLiveData(!fleetGeofenceService.readOnlyFeatureAvailability())

    init {
        title.value = fleetGeofenceService.getTabTitle()
        subtitle.value = licensePlate
        // The fetch is not forced, so a shared list already populated earlier is reused without a
        // network call.
        fetchFenceList(false)
    }

    override fun onCreate(owner: LifecycleOwner) {
        MyStarLogger.v("onCreate", "GeofencingViewModel")
        screenViewTracker.trackScreenView("geofence")
    }

    private fun fetchFenceList(forceFetchFences: Boolean) {
        // A non-empty list skips the fetch unless it is forced. An empty or null list always
        // triggers a fetch.
        if ((geofencingHelper.fencesList.value?.isNotEmpty() == true) && !forceFetchFences) return
        isLoading.value = true
        // Captured before launching so the coroutine uses the value at call time.
        val finOrVin = finOrVin
        viewModelScope.launch {
            MyStarLogger.d("Call fetch all fences", "GeofencingViewModel")
            when (val result = geofencingApi.fetchAllFences(finOrVin)) {
                is MBResult.Success -> {
                    isLoading.value = false
                    geofencingHelper.fencesList.value =
                        fleetGeofenceService.filterDisabledZones(result.data)
                }

                is MBResult.Error -> {
                    isLoading.value = false
                    showMessage(geofencingMapper.messageFailedAreaFetching)
                    // Setting an empty list still notifies observers, so the fragment runs
                    // updateUi and the empty state can show.
                    geofencingHelper.fencesList.value = emptyList()
                }
            }
        }
    }

    fun onNewViolationsClicked() {
        GeofenceEvent.AllViolationsEvent("all_events").trackEvent()
        navigator.showViolationsListFragment()
    }

    fun updateUi(context: Context, fencesList: List<Fence>) {
        // The empty state appears only after loading has finished. For example, an empty list
        // while isLoading is true leaves it false.
        isListEmpty.value = fencesList.isEmpty() && (isLoading.value == false)
        recyclerItemList.clearAndDispatch()
        // Fences without an id are dropped, and the rest are sorted by id so the row order is
        // stable across updates.
        recyclerItemList.addAllAndDispatch(
            fencesList.filter { it.id != null }.sortedBy { it.id }.map { fence ->
                createGeofenceViewItem(fence, fleetGeofenceService.readOnlyFeatureAvailability())
            })
        fencesList.filter { it.id != null }.forEach { fence ->
            fence.id?.let { fenceId ->
                if (geofencingHelper.geofenceWithLabelMap[fenceId]?.updateFence(fence) != true) {
                    geofencingHelper.geofenceWithLabelMap[fenceId] =
                        geofencingHelper.createGeofenceWithLabel(context, fence) {
                            onFenceClicked(fence)
                        }
                }
            }
        }
        geofencingHelper.setFencesNames(fencesList.map { it.name })
        geofencingHelper.zoomToFences(geofencingHelper.geofenceWithLabelMap.values.toList())
    }

    override fun onFenceClicked(fence: Fence) {
        GeofenceEvent.ManageAreaEvent("zone_details").trackEvent()
        geofencingHelper.fenceId = fence.id
        // Passing the id keeps the selected fence's geofence on the map while all the others are
        // removed.
        removeAllGeofencesWithLabels(fence.id)
        navigator.showGeofencingDetailFragment()
    }

    override fun onFenceSwitchChanged(
        geofenceViewItem: GeofenceViewItem,
        fence: Fence,
        isChecked: Boolean
    ) {
        // Toggles on fences without an id are ignored. Otherwise the current labelled geofence for
        // that id, if any, is passed along with the item.
        fence.id?.let { fenceId ->
            activateFence(
                geofenceViewItem,
                fenceId.toInt(),
                isChecked,
                geofencingHelper.geofenceWithLabelMap[fenceId.toInt()]
            )
        }
    }

    fun onNewAreaClicked() {
        GeofenceEvent.AddAreaEvent(
            "add_area",
            "not_available"
        ).trackEvent()
        // A null id means no fence is selected, and with no exception every geofence is removed
        // from the map.
        geofencingHelper.fenceId = null
        removeAllGeofencesWithLabels()
        navigator.showNewAreaLocationFragment()
    }

    private fun removeAllGeofencesWithLabels(exception: Int? = null) {
        geofencingHelper.removeGeofences(exception)
    }

    override fun onRemove() {
        // The shared list is cleared only when it holds fences, which avoids a needless
        // notification to observers.
        if (geofencingHelper.fencesList.value?.isNotEmpty() == true) geofencingHelper.fencesList.value =
            emptyList()
        geofencingHelper.clear()
    }

    fun onRefresh() {
        // The refresh indicator is reset at once, and progress during the forced fetch is shown
        // through isLoading instead.
        isRefreshing.value = false
        fetchFenceList(true)
    }
}
