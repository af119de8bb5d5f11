/*
 * Loads, lists and deletes geofence violations for the current vehicle. Data moves one way:
 * fetches, deletions and restores write geofencingHelper.violationsList, the fragment observes it
 * and calls updateUi, and updateUi rebuilds recyclerItemList newest first. Fence changes likewise
 * come back through updateFence to redraw the map. A swipe removes the row at once and puts it
 * back if the server delete fails. Every network call is skipped while vinOrFin is null.
 */
package com.ixtatia.ris.enterprise.mymap.ui.violations

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class ViolationsListViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(
    geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    /**
     * Read once at construction and used to convert each violation timestamp before formatting.
     */
    private val vehicleTime = vehicleDataProvider.vehicleTime

    /**
     * Set true when a fetch or swipe delete starts; only updateUi sets it back to false, and
     * updateUi runs whenever the observed violations list changes.
     */
    var isLoading = MutableLiveData(false)
    /**
     * Tracks only delete-all and is cleared in both its success and failure callbacks.
     */
    var isDeleting = MutableLiveData(false)
    var isListEmpty = MutableLiveData(false)

    val recyclerItemList = MutableLiveArrayList<MultipleRecyclerItem>()

    /**
     * The fetch starts before the fragment observes, but the result lands in LiveData, so the
     * fragment still receives the latest value when it begins observing.
     */
    init {
        title.value = geofencingMapper.titleViolationsList
        subtitle.value = licensePlate
        fetchViolationsList()
    }

    private fun fetchViolationsList() {
        vinOrFin?.let { vin ->
            isLoading.value = true
            geofencingApi.fetchAllViolations(vin)
                .onComplete { violations ->
                    geofencingHelper.violationsList.value = violations
                }
                .onFailure {
                    // Setting an empty list on failure still triggers updateUi, which clears
                    // isLoading and shows the empty state.
                    showMessage(geofencingMapper.messageFailedViolationsFetching)
                    geofencingHelper.violationsList.value = emptyList()
                }
        }
    }

    /**
     * The swiped position indexes recyclerItemList directly, so it relies on the order that
     * updateUi built.
     */
    val swipeTouchHelper: ItemTouchHelper = ItemTouchHelper(
        geofencingHelper.getSwipeToDeleteCallback { pos ->
            onSwiped(pos)
        }
    )

    /**
     * The cast assumes every row in recyclerItemList is a ViolationsViewItem.
     */
    private fun onSwiped(position: Int) {
        (recyclerItemList.value[position] as ViolationsViewItem).let { item ->
            val itemId = item.id
            vinOrFin?.let { vin ->
                isLoading.value = true
                // Captured before removal so it can be restored; if the id is not found this is
                // null and nothing is restored.
                val removedViolation = getViolationById(itemId)
                removeViolationById(itemId)
                geofencingApi.deleteViolation(vin, itemId)
                    .onComplete { success ->
                        if (success) {
                            showMessage(geofencingMapper.messageSuccessViolationDelete)
                        } else {
                            // restoreViolation appends at the end, but updateUi re-sorts by time,
                            // so the row returns to its old place.
                            removedViolation?.let { restoreViolation(it) }
                            showMessage(geofencingMapper.messageFailedViolationDelete)
                        }
                    }
                    .onFailure {
                        removedViolation?.let { restoreViolation(it) }
                        showMessage(geofencingMapper.messageFailedViolationDelete)
                    }
            }
        }
    }

    /**
     * Sorting newest first turns times 100, 300, 200 into rows 300, 200, 100.
     */
    fun updateUi(violations: List<GeofenceViolation>) {
        isLoading.value = false
        isListEmpty.value = violations.isEmpty()
        // The list is fully cleared and rebuilt on each update rather than diffed.
        recyclerItemList.clearAndDispatch()
        recyclerItemList.addAllAndDispatch(
            violations.sortedByDescending { it.time }
                .map { createViolationsViewItem(it) })
    }

    /**
     * Only ever set to false, in onRefresh, just before the refetch starts.
     */
    val isRefreshing = MutableLiveData(false)

    fun updateFence(fencesList: List<Fence>) {
        // All drawn geofences are removed first, then the map is rebuilt keyed by fence id. Fences
        // with a null id are left off the map, but their names are still passed on.
        geofencingHelper.removeGeofences()
        fencesList
            .filter { it.id != null }
            .forEach { fence ->
                geofencingHelper.geofenceWithLabelMap[fence.id!!] = geofencingHelper.createGeofenceWithLabel(fence){ onFenceClicked(fence) }
            }
        geofencingHelper.setFencesNames(fencesList.map{it.name})
        geofencingHelper.zoomToFences(geofencingHelper.geofenceWithLabelMap.values.toList())
    }

    private fun createViolationsViewItem(violation: GeofenceViolation): ViolationsViewItem {
        return ViolationsViewItem(
            id = violation.id,
            title = geofencingMapper.getFormattedDateAndTime((TimeUtils.Calculate.timestampToUtc(violation.time, vehicleTime) * 1000), is24HourFormat()),
            description = getGeofenceState(violation.type),
            iconTypeRes = geofencingHelper.getFenceTypeDrawable(violation.type),
            fenceName = violation.snapshot.name,
            onClick = {
                geofencingHelper.setViolationId(violation.id)
                geofencingHelper.setFenceId(violation.snapshot.id)
                geofencingHelper.removeGeofences(violation.snapshot.id)
                navigator.showViolationDetailsFragment()
            }
        )
    }

    /**
     * A null type, or any type other than ENTER or LEAVE, gives the mapper's empty string.
     */
    private fun getGeofenceState(state: GeofenceViolationType?): String {
        return when (state) {
            GeofenceViolationType.ENTER -> geofencingMapper.violationMessageEnter
            GeofenceViolationType.LEAVE -> geofencingMapper.violationMessageLeave
            else -> geofencingMapper.emptyString
        }
    }

    private fun restoreViolation(violation: GeofenceViolation) {
        // If the list value is null, the safe calls leave it null and nothing is restored;
        // otherwise the new list notifies the fragment.
        geofencingHelper.violationsList.run { value = value?.toMutableList()?.apply { add(violation) } }
    }

    /**
     * Returns null when the list is unset or has no match, and the first match when ids repeat.
     */
    private fun getViolationById(id: Int): GeofenceViolation? {
        return geofencingHelper.violationsList.value?.run {
            find { it.id == id }
        }
    }

    fun onDeleteAllClicked(view: View) {
        // Nothing is shown if no FragmentManager can be found from the view's context; deletion
        // runs only from the positive button.
        view.context.getSupportFragmentManager()?.let { fragmentManager ->
            MBDialogFragment.Builder()
                .withTitle(geofencingMapper.violationsDialogDeleteTitle)
                .withMessage(geofencingMapper.violationsDialogContent)
                .withPositiveButton(geofencingMapper.violationsDialogDeleteButton){ deleteViolations() }
                .withNegativeButton(geofencingMapper.violationsDialogCancelButton)
                .build()
                .show(fragmentManager, null)
        }
    }

    private fun deleteViolations() {
        vinOrFin?.let { vin ->
            isDeleting.value = true
            geofencingApi.deleteAllViolations(vin)
                .onComplete {
                    isDeleting.value = false
                    // Clearing the shared list makes updateUi show the empty state; on failure the
                    // list is left unchanged.
                    geofencingHelper.violationsList.value = emptyList()
                    showMessage(geofencingMapper.messageSuccessViolationDelete)
                }
                .onFailure {
                    isDeleting.value = false
                    showMessage(geofencingMapper.messageFailedViolationDelete)
                }
        }
    }

    fun onRefresh() {
        isRefreshing.value = false
        fetchViolationsList()
    }

    override fun onCloseClicked() {
        // Geofences are removed before the base close handling runs.
        geofencingHelper.removeGeofences()
        super.onCloseClicked()
    }
}
