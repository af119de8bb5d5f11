/*
 * Holds the detail-screen state for the fence currently selected in the shared GeofencingHelper,
 * reading that selection once at construction. Deletion takes two steps. onDeleteFenceClicked
 * emits a dialog config event, and the fragment's confirm button then calls deleteFence.
 * deleteFence calls the API in viewModelScope and, on success, removes the fence from the helper's
 * list and the map and navigates back. isDeleting and the item's isLoading flag are raised before
 * the call and lowered on either outcome. Each user step also sends a tracking event.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.FleetGeofenceService
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofenceDialogPopupConfig
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingViewMapper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.tracking.geofence.GeofenceEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

/**
 * View Model handling the action and state in the detail view of the geofencing.
 */
class GeofencingDetailViewModel(
    geofencingMapper: GeofencingViewMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider,
    fleetGeofenceService: FleetGeofenceService,
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    val geofenceItem: MutableLiveData<GeofenceViewItem> = MutableLiveData()
    val isDeleting: MutableLiveData<Boolean> = MutableLiveData(false)
    val deleteFenceDialogConfig: MutableLiveEvent<GeofenceDialogPopupConfig> = MutableLiveEvent()
    /**
     * Read once here, so the view item built in init reflects availability at construction time
     * only.
     */
    val readOnlyFeatureAvailability = NonNullableLiveData(
        fleetGeofenceService.readOnlyFeatureAvailability()
    )

    /**
     * The helper's selection must be set before this ViewModel is created; otherwise only an error
     * is logged, and title, subtitle and geofenceItem stay unset.
     */
    init {
        geofencingHelper.selectedGeofenceWithLabel?.let { geofencingHelper.zoomToFences(listOf(it)) }
        geofencingHelper.selectedFence?.let {
            title.value = it.name
            subtitle.value = licensePlate
            geofenceItem.value = createGeofenceViewItem(it, readOnlyFeatureAvailability.value)
        } ?: run {
            MyStarLogger.e("No Fence is available. Was 'geofencingHelper.fenceId' set?")
        }
    }

    /**
     * A fence without an id is ignored; otherwise the toggle is forwarded together with the
     * selected labelled geofence.
     */
    override fun onFenceSwitchChanged(geofenceViewItem: GeofenceViewItem, fence: Fence, isChecked: Boolean) {
        fence.id?.let {
            activateFence(geofenceViewItem, it, isChecked, geofencingHelper.selectedGeofenceWithLabel)
        }
    }

    fun onEditAreaClicked() {
        GeofenceEvent.ManageAreaEvent("edit_zone").trackEvent()

        navigator.showNewAreaBehaviourFragment()
    }

    fun onDeleteFenceClicked() {
        GeofenceEvent.ManageAreaEvent("delete_area").trackEvent()

        // Sent as an event rather than held as state, so each click shows the dialog once.
        deleteFenceDialogConfig.sendEvent(
            GeofenceDialogPopupConfig(
                geofencingMapper.fenceDetailDialogDeleteTitle,
                geofencingMapper.fenceDetailDialogContent,
                geofencingMapper.fenceDetailDialogDeleteButton,
                geofencingMapper.fenceDetailDialogCancelButton
            )
        )
    }

    fun onCancelDeleteClicked() {
        GeofenceEvent.ManageAreaEvent("cancel_deletion").trackEvent()
    }

    fun deleteFence() {
        GeofenceEvent.ManageAreaEvent("confirm_deletion").trackEvent()

        // Get Fence ID
        val fence = geofencingHelper.selectedFence
        // If there is no selected fence or it has no id, nothing happens and no spinner is shown.
        fence?.id?.let { id ->
            /*Start showing loading */
            isDeleting.value = true
            // The loading flag is LiveData nested inside the current view item, so it is set only
            // if that item exists.
            geofenceItem.value?.isLoading?.value = true
            viewModelScope.launch {
                // perform delete operation
                when (val result = geofencingApi.deleteFence(finOrVin, id)) {
                    is MBResult.Success -> {
                        // On success the steps run in order: drop the list entry, remove the drawn
                        // area, then navigate back. The fence name comes from the value captured
                        // before launch.
                        showMessage(geofencingMapper.getMessageSuccessGeofenceDelete(fence.name))
                        // stop showing spinner
                        isDeleting.value = false
                        geofenceItem.value?.isLoading?.value = false
                        // remove from the list
                        removeListItemById(id)
                        // Remove geofence from the map
                        geofencingHelper.selectedGeofenceWithLabel?.removeArea()
                        // change the screen
                        navigator.handleBackPressed()
                    }

                    is MBResult.Error -> {
                        // Show Error messages
                        showMessage(geofencingMapper.getMessageFailedGeofenceDelete(fence.name))
                        // stop showing spinner
                        isDeleting.value = false
                        geofenceItem.value?.isLoading?.value = false
                    }
                }
            }
        }
    }

    /**
     * Finds the first fence with a matching id and assigns a new copied list without it, so
     * observers of fencesList see a new value. For example, ids [3, 7, 9] with id 7 give [3, 9]. A
     * null list or no match leaves everything unchanged.
     */
    private fun removeListItemById(id: Int) {
        geofencingHelper.fencesList.value
            ?.firstOrNull {
                it.id == id
            }?.let { fence ->
                val newList = geofencingHelper.fencesList.value?.toMutableList()
                newList?.remove(fence)
                geofencingHelper.fencesList.value = newList
            }
    }

    /**
     * Clears all geofences held by the helper when this screen is removed.
     */
    override fun onRemove() {
        geofencingHelper.removeGeofences()
    }
}
