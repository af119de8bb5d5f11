/*
 * Shared base for geofencing screen ViewModels, holding the vehicle's finOrVin and license plate,
 * title and subtitle LiveData, and a one-shot message event. createGeofenceViewItem builds a list
 * row from a Fence. The row's click and switch callbacks go to open hooks that subclasses
 * override. activateFence calls the API and updates shared state: on success it puts a copied
 * fence into geofencingHelper.fencesList and refreshes the map label, and on failure it reverts
 * the row's switch. Shared lists are changed by assigning a new list value rather than by mutating
 * the current one.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.geofencing.map.GeofenceWithLabelCustomView
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingViewMapper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

/**
 * Base class for Geofencing ViewModels
 */
abstract class BaseGeofencingViewModel(
    val geofencingMapper: GeofencingViewMapper,
    val navigator: MapNavigator,
    val geofencingHelper: GeofencingHelper,
    val geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : ViewModel() {
    var currentScreenState: BottomSheetState = BottomSheetState.COLLAPSED // the bottom sheet initial state

    // user events
    val messageEvent = MutableLiveEvent<String>()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    /**
     * Read once at construction; the cast throws if the provider's value is null or not a String
     * at that moment.
     */
    val finOrVin: String = vehicleDataProvider.finOrVin.value as String
    /**
     * Captured at construction and not refreshed automatically afterwards.
     */
    var licensePlate: String = vehicleDataProvider.getLicensePlate()
    fun is24HourFormat() = UnitProvider.is24HourFormat()

    fun onBackClicked(): Boolean {
        // Returns the navigator's answer on whether it handled the back press.
        return navigator.handleBackPressed()
    }

    /**
     * Called when the top right close button of the screen is clicked.
     */
    fun onCloseClicked() {
        navigator.resetBottomSheet()
        geofencingHelper.removeGeofences()
    }

    /**
     * Empty default hooks; subclasses override only the ones their screen needs.
     */
    open fun onFenceClicked(fence: Fence) {

    }

    open fun onFenceSwitchChanged(geofenceViewItem: GeofenceViewItem, fence: Fence, isChecked: Boolean) {

    }

    open fun onRemove() {

    }

    /**
     * When readOnlyFeatureAvailability is true, showActions is false and the flag also shapes the
     * state text. Both callbacks capture this fence, so every row reports its own fence to the
     * hooks.
     */
    protected fun createGeofenceViewItem(fence: Fence, readOnlyFeatureAvailability: Boolean): GeofenceViewItem {
        return GeofenceViewItem(
            name = fence.name,
            violationType = geofencingHelper.getFenceState(readOnlyFeatureAvailability, fence.violationType),
            violationTypeImageRes = geofencingHelper.getFenceTypeDrawable(fence.violationType),
            activeTimes = geofencingHelper.getFenceTime(fence.activeTimes, is24HourFormat()),
            isActive = fence.isActive,
            showActions = !readOnlyFeatureAvailability,
            onClicked = { onFenceClicked(fence) },
            onSwitchChanged = { geofenceViewItem, isChecked -> onFenceSwitchChanged(geofenceViewItem, fence, isChecked) }
        )
    }

    protected fun activateFence(
        geofenceViewItem: GeofenceViewItem, id: Int, isChecked: Boolean,
        geofenceWithLabelCustomView: GeofenceWithLabelCustomView?
    ) {
        // Set before launching so the row shows loading at once; both result branches clear it.
        geofenceViewItem.isLoading.value = true
        viewModelScope.launch {
            val response = geofencingApi.activateFence(finOrVin, id, isChecked)
            when (response) {
                is MBResult.Success -> {
                    geofenceViewItem.isLoading.value = false
                    // If no fence with this id is in the list, or the list is null, the list is
                    // left as it is. The label is still refreshed and the success message still
                    // shown.
                    geofencingHelper.fencesList.value?.find { it.id == id }?.let { fence ->
                        val updatedList = geofencingHelper.fencesList.value?.toMutableList()?.apply {
                            // copy changes only isActive and keeps every other field of the fence.
                            replace(fence, fence.copy(isActive = isChecked))
                        }
                        geofencingHelper.fencesList.value = updatedList
                    }
                    updateGeofenceWithLabel(geofenceWithLabelCustomView, isChecked)
                    showMessage(geofencingMapper.getMessageSuccessGeofenceUpdate(geofenceWithLabelCustomView?.getLabel()))
                }
                is MBResult.Error -> {
                    // Puts the switch back to the state it had before this change, because the
                    // request did not take effect.
                    geofenceViewItem.isActive.value = !isChecked
                    geofenceViewItem.isLoading.value = false
                    showMessage(geofencingMapper.getMessageFailedGeofenceUpdate(geofenceWithLabelCustomView?.getLabel()))
                }
            }
        }
    }

    /**
     * Removes the first violation with this id from the local list only; no API call is made. If
     * the id is absent, nothing is changed.
     */
    protected fun removeViolationById(id: Int) {
        geofencingHelper.violationsList.value?.find { it.id == id }?.let { violation ->
            val updatedList = geofencingHelper.violationsList.value?.toMutableList()?.apply {
                remove(violation)
            }
            geofencingHelper.violationsList.value = updatedList
        }
    }

    protected fun showMessage(message: String) {
        // Sent as a one-shot event so the message is shown once rather than being replayed like
        // retained state.
        messageEvent.sendEvent(message)
    }

    private fun updateGeofenceWithLabel(geofenceWithLabelCustomView: GeofenceWithLabelCustomView?,
                                isActive: Boolean) {
        // Does nothing when no map view is passed.
        geofenceWithLabelCustomView?.refreshFence(if (isActive) GeofenceWithLabelCustomView.State.ACTIVE else GeofenceWithLabelCustomView.State.INACTIVE)
    }
}
