package com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails

import android.view.View
import android.widget.Switch

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager

/**
 * This class represents the ViewModel for "Geofencing Detail Activity".
 * This is where all live data needed to display the UI are stored.
 *
 * @property geofenceItem important data of a {@link GeofenceViewItem} which is needed to be
 *           shown during this detail view level.
 * @property isDeleting indicates if the dialog fragment is currently in state "deleting".
 * @param geofencingMapper the mapper class containing all Strings required for the UI
 * @param navigator the navigator class for navigation across the geofencing feature.
 * @param geofencingHelper the helper class for the geofencing feature.
 */
internal class GeofencingDetailViewModel(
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
    val geofenceItem: MutableLiveData<GeofenceViewItem> = MutableLiveData()
    val isDeleting: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // set geofence in the middle of the visible map view
        geofencingHelper.selectedGeofenceWithLabel?.also { selectedGeofence ->
            geofencingHelper.zoomToFences(listOf(selectedGeofence))
        }

        // This relies on fenceId having been set before navigating here. Without a fence, the
        // title and item stay unset and only an error is logged.
        geofencingHelper.selectedFence?.also { selectedFence ->
            title.value = selectedFence.name
            subtitle.value = licensePlate

            // pass fence to the item shown in the detail view
            geofenceItem.value = createGeofenceViewItem(selectedFence)
        } ?: MBLoggerKit.e("No Fence is available. Was 'geofencingHelper.fenceId' set?")
    }

    /**
     * Enable Fence and display it on the map.
     */
    override fun onFenceSwitchChanged(
        fence: Fence,
        switch: Switch,
        isLoading: MutableLiveData<Boolean>
    ) {
        // This uses the selected geofence rather than a lookup in geofenceWithLabelMap.
        fence.id?.also { fenceId ->
            activateFence(fenceId, switch, isLoading,
                geofencingHelper.selectedGeofenceWithLabel)
        }
    }

    /**
     * Navigate to {@link NewAreaBehaviourFragment}.
     */
    fun onEditAreaClicked() {
        navigator.showNewAreaBehaviourFragment()
    }

    /**
     * Launch {@link MBDialogFragment} for confirmation of deletion.
     */
    fun onDeleteFenceClicked(view: View) {
        // If no fragment manager is found for the context, no dialog opens and nothing is deleted.
        getSupportFragmentManager(view.context)?.also { fragmentManager ->
            MBDialogFragment.Builder().apply {
                withTitle(geofencingMapper.fenceDetailDialogDeleteTitle)
                withMessage(geofencingMapper.fenceDetailDialogContent)
                withPositiveButton(geofencingMapper.fenceDetailDialogDeleteButton) {
                    // Only the positive button sends the delete request. Cancel just closes the
                    // dialog.
                    deleteFence()    // positive button click delete the geofence
                }
                withNegativeButton(geofencingMapper.fenceDetailDialogCancelButton)
            }
                .build()
                .show(fragmentManager, null)
        }
    }

    /**
     * Delete Fence request to the service and finish Activity after response.
     */
    private fun deleteFence() {
        geofencingHelper.selectedFence?.also { selectedFence ->
            selectedFence.id?.also { fenceId ->
                isDeleting.value = true
                // Both the dialog state and the item's loading state are set before the request,
                // and each callback resets them.
                geofenceItem.value?.isLoading?.value = true

                // On success the order is: update the shared list, remove the geofence from the
                // map, reset the loading flags, then close the screen.
                geofencingApi.deleteFence(fenceId)
                    .onComplete {
                        // remove list item (also from master fence list)
                        removeListItemById(fenceId)

                        // remove deleted geofence from map
                        geofencingHelper.selectedGeofenceWithLabel?.removeGeofence()

                        isDeleting.value = false
                        geofenceItem.value?.isLoading?.value = false
                        navigator.onClosedScreen()
                    }
                    .onFailure { responseError ->
                        showMessage(geofencingMapper
                            .getMessageFailedGeofenceDelete(selectedFence.name))
                        // On failure the screen stays open and the fence is kept, so the user can
                        // retry.
                        isDeleting.value = false
                        geofenceItem.value?.isLoading?.value = false
                    }
            }
        }
    }

    /**
     * Remove Fence from the master fence list without refetching the data from service.
     * @param id the service id of the element which shall be removed
     */
    fun removeListItemById(id: Int) {
        // remove deleted item from master list (without refetch)
        val fencesList = geofencingHelper.fencesList
        fencesList.value
            ?.firstOrNull { fence -> (fence.id == id) }
            ?.also {
                // A new list is assigned so LiveData observers are notified; mutating the current
                // list in place would not notify them. Only the first fence with a matching id is
                // removed, and nothing is written if none matches.
                fencesList.value = fencesList.value?.toMutableList()?.apply { remove(it) }
            }
    }

    /**
     * Remove all Fences from Map and close the screen.
     */
    override fun onCloseClicked() {
        // All geofences are removed before the base class closes the screen.
        geofencingHelper.removeGeofences()
        super.onCloseClicked()
    }
}
