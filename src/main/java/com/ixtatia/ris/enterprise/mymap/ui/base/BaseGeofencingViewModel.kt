/*
 * Holds the shared state and fence actions for the geofencing view models. At construction it
 * reads the VIN or FIN once, looks up the licence plate and takes the bottom sheet LiveData from
 * the navigator. createGeofenceViewItem turns a Fence into a list item whose click and switch
 * callbacks return to the overridable onFenceClicked and onFenceSwitchChanged. activateFence sends
 * the switch state to the API, then updates the helper's shared fences list and the map geofence
 * and posts a message through messageEvent, which the fragment shows as a snackbar.
 * removeViolationById edits the helper's violations list in the same copy-and-replace way.
 */
package com.ixtatia.ris.enterprise.mymap.ui.base

import android.widget.Switch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.map.GeofenceWithLabel
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

abstract class BaseGeofencingViewModel(
    val geofencingMapper: GeofencingMapper,
    val navigator: MapNavigator,
    val geofencingHelper: GeofencingHelper,
    val geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : ViewModel() {

    /**
     * This is the navigator's own LiveData object, so observers here see the state changes the
     * navigator makes.
     */
    var bottomSheetState: MutableLiveData<BottomSheetState>? = navigator.bottomSheetState
    /**
     * The fragment's setTags passes this value to the bottom sheet's expand state, so a change has
     * effect only if it is made before setTags is called.
     */
    var currentScreenState = BottomSheetState.COLLAPSED
    /**
     * This is a snapshot taken at construction, so later changes to the provider are not seen
     * here; while it is null, activateFence does nothing.
     */
    val vinOrFin: String? = vehicleDataProvider.vinOrFin.value
    val is24HourFormat: Boolean = UnitProvider.is24HourFormat()

    val messageEvent = MutableLiveEvent<String>()

    /**
     * This is an empty string when there is no VIN or FIN, or when no vehicle or licence plate is
     * found.
     */
    val licensePlate = vinOrFin?.let { MBCarKit.loadVehicleByVin(it)?.licensePlate }.orEmpty()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()

    open fun onRemove() { }

    fun onBackClicked() = navigator.handleBackPressed()

    open fun onCloseClicked() {
        navigator.resetBottomSheet()
    }

    open fun onFenceClicked(fence: Fence) { }

    open fun onFenceSwitchChanged(fence: Fence, switch: Switch, isLoading: MutableLiveData<Boolean>) { }

    /**
     * The time text uses the 24-hour setting captured when the view model was created.
     */
    protected fun createGeofenceViewItem(fence: Fence) = GeofenceViewItem(
        fence.name,
        geofencingHelper.getFenceState(fence.violationType),
        geofencingHelper.getFenceTypeDrawable(fence.violationType),
        geofencingHelper.getFenceTime(fence.activeTimes, is24HourFormat),
        fence.isActive,
        { onFenceClicked(fence) },
        { switch, isLoading -> onFenceSwitchChanged(fence, switch, isLoading) }
    )

    /**
     * The loading flag is set before the request and cleared on both success and failure; with no
     * vinOrFin, nothing happens and no message is posted.
     */
    protected fun activateFence(id: Int, switch: Switch, isLoading: MutableLiveData<Boolean>, geofenceWithLabel: GeofenceWithLabel?) {
        if (vinOrFin != null) {
            isLoading.value = true
            geofencingApi.activateFence(vinOrFin, id, switch.isChecked)
                .onComplete {
                    isLoading.value = false

                    // A changed copy of the list is assigned instead of editing the list in place,
                    // so the LiveData setter notifies observers. For example, if fence 7 is
                    // inactive and the switch is now on, fence 7 is swapped for a copy with
                    // isActive set to true.
                    val fencesListLiveData = geofencingHelper.fencesList
                    fencesListLiveData.value?.find { it.id == id }?.let { fence ->
                        fencesListLiveData.value?.toMutableList()?.also { list ->
                            list.replace(fence, fence.copy(isActive = switch.isChecked))
                        }.let { fencesListLiveData.value = it }
                    }

                    // When geofenceWithLabel is null, the map refresh is skipped and the message
                    // is built with a null label.
                    updateGeofenceWithLabel(geofenceWithLabel, switch.isChecked)
                    showMessage(geofencingMapper.getMessageSuccessGeofenceUpdate(geofenceWithLabel?.label))
                }
                .onFailure {
                    // Revert the switch since the update failed
                    switch.isChecked = !switch.isChecked
                    // The loading flag is cleared after the switch has been reverted.
                    isLoading.value = false
                    showMessage(geofencingMapper.getMessageFailedGeofenceUpdate(geofenceWithLabel?.label))
                }
        }
    }

    /**
     * Only the first violation with a matching id is removed; when the list is null or has no
     * match, nothing is assigned.
     */
    fun removeViolationById(id: Int) {
        val violationsListLiveData = geofencingHelper.violationsList
        violationsListLiveData.value?.find { it.id == id }?.let { violation ->
            violationsListLiveData.value?.toMutableList()?.also { it.remove(violation) }.let { violationsListLiveData.value = it }
        }
    }

    fun showMessage(message: String) {
        // The fragment's message observer displays each event that is sent here.
        messageEvent.sendEvent(message)
    }

    private fun updateGeofenceWithLabel(geofenceWithLabel: GeofenceWithLabel?, isActive: Boolean) {
        // The boolean switch state is mapped to ACTIVE or INACTIVE before the labelled geofence is
        // refreshed.
        geofenceWithLabel?.refreshFence(if (isActive) GeofenceWithLabel.State.ACTIVE else GeofenceWithLabel.State.INACTIVE)
    }
}
