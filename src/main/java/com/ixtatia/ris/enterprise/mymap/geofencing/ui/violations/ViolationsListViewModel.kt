/*
 * Backs the geofence violations list screen: it loads, deletes and restores a vehicle's violations
 * and turns them into recycler items. Fetch, delete and restore results are written to
 * geofencingHelper.violationsList rather than to recyclerItemList. The list reaches the screen
 * only when that data is passed to updateUi, which rebuilds the items and is the only place
 * isLoading goes back to false. Tapping an item stores its violation and fence ids in
 * geofencingHelper before navigating, so the details screen reads shared helper state. Delete-all
 * first raises a confirmation dialog event, and deleteViolations runs only after the user
 * confirms.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofenceDialogPopupConfig
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingViewMapper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType
import com.ixtatia.ris.enterprise.shared.tracking.geofence.GeofenceEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.launch

/**
 * Represents the violation list view model
 *
 */
class ViolationsListViewModel(
    geofencingMapper: GeofencingViewMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider,
    private val screenViewTracker: ScreenViewAnalytics
) : BaseGeofencingViewModel(
    geofencingMapper,
    navigator,
    geofencingHelper,
    geofencingApi,
    vehicleDataProvider
), DefaultLifecycleObserver {

    /**
     * Represents the loading state
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Represents the deleting state
     */
    var isDeleting: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Represents the empty list state
     */
    var isListEmpty: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Represents the violations list
     */
    val recyclerItemList: MutableLiveArrayList<MultipleRecyclerItem> = MutableLiveArrayList()

    /**
     * Represents the refreshing state
     */
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Represents the delete all violations dialog
     */
    val deleteAllViolationsEvent: MutableLiveEvent<GeofenceDialogPopupConfig> =
        MutableLiveEvent()

    /**
     * Runs at construction, so the fetch starts before any lifecycle callback arrives; title and
     * subtitle are inherited LiveData values.
     */
    init {
        title.value = geofencingMapper.titleViolationsList
        subtitle.value = licensePlate
        fetchViolationsList()
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(owner: LifecycleOwner) {
        MyStarLogger.v("onCreate", "ViolationsListViewModel")
        // The screen view is tracked each time an observed owner reaches onCreate, not once per
        // view model.
        screenViewTracker.trackScreenView(SCREEN_VIEW_VIOLATIONS)
    }

    /**
     * Fetches the violations lists
     */
    private fun fetchViolationsList() {
        // This stays true until updateUi runs with the fetched list; neither result branch clears
        // it.
        isLoading.value = true
        viewModelScope.launch {
            when (val result = geofencingApi.fetchAllViolations(finOrVin)) {
                is MBResult.Error -> {
                    // On failure the shared list is reset to empty, so observers still get a value
                    // and the screen shows the empty state instead of staying on the loader.
                    showMessage(geofencingMapper.messageFailedViolationsFetching)
                    geofencingHelper.violationsList.value = emptyList()
                }
                is MBResult.Success -> geofencingHelper.violationsList.value = result.data
            }
        }
    }

    /**
     * Called when a violation swipe is performed
     * @param position Swiped item position
     */
    fun onSwiped(position: Int) {
        // Precondition: position must index a ViolationsViewItem in the current recyclerItemList,
        // or the cast fails.
        val violationId = (recyclerItemList.value[position] as ViolationsViewItem).id
        isLoading.value = true
        // The violation is looked up before removeViolationById runs, so the object is still at
        // hand to restore if the server delete fails.
        val violation = getViolationById(violationId)
        removeViolationById(violationId)
        viewModelScope.launch {
            when (val result = geofencingApi.deleteViolation(finOrVin, violationId)) {
                is MBResult.Error -> {
                    // If the id was not found in the shared list, there is nothing to restore and
                    // only the failure message is shown.
                    violation?.let {
                        restoreViolation(it)
                    }
                    showMessage(geofencingMapper.messageFailedViolationDelete)
                }
                is MBResult.Success -> showMessage(geofencingMapper.messageSuccessViolationDelete)
            }
        }
    }

    /**
     * Updates the violations list adapter
     * @param violations List of violations
     */
    fun updateUi(violations: List<GeofenceViolation>) {
        isLoading.value = false
        // An empty input sets isListEmpty and leaves the recycler cleared with no items added.
        isListEmpty.value = violations.isEmpty()
        recyclerItemList.clearAndDispatch()
        // Newest first: violations with times 300, 100 and 200 become items in the order 300, 200,
        // 100, whatever order the shared list holds.
        recyclerItemList.addAllAndDispatch(violations.sortedByDescending { it.time }
            .map { createViolationsViewItem(it) })
    }

    /**
     * Updates the list of fences on the map
     * @param context App context
     * @param fencesList Geofences list
     */
    fun updateFence(context: Context, fencesList: List<Fence>) {
        // Existing geofences are cleared before the map is rebuilt from fencesList.
        geofencingHelper.removeGeofences()
        // Fences without an id are skipped because the id is the map key, so they get no geofence.
        // Their names are still passed to setFencesNames below.
        fencesList.filter { it.id != null }
            .forEach { fence ->
                geofencingHelper.geofenceWithLabelMap[fence.id!!] =
                    geofencingHelper.createGeofenceWithLabel(context, fence) {
                        onFenceClicked(fence)
                    }
            }

        geofencingHelper.setFencesNames(fencesList.map { it.name })
        // The camera fits every geofence currently in geofenceWithLabelMap.
        geofencingHelper.zoomToFences(geofencingHelper.geofenceWithLabelMap.values.toList())
    }

    /**
     * Creates the violation item
     * @param violation Represents the geofencing voilation state
     * [GeofenceViolation]
     *
     */
    fun createViolationsViewItem(violation: GeofenceViolation): ViolationsViewItem {
        return ViolationsViewItem(
            id = violation.id,
            time = geofencingMapper.getFormattedDateAndTime(violation.time, is24HourFormat()),
            violationType = getGeofenceState(violation.type),
            violationTypeImageRes = geofencingHelper.getFenceTypeDrawable(violation.type),
            fenceName = violation.snapshot.name
        ) {
            // The ids are stored before navigating because the details screen works from these
            // helper fields, not from arguments.
            geofencingHelper.violationId = violation.id
            geofencingHelper.fenceId = violation.fenceId
            // Unlike the no-argument call in updateFence, this call passes the violation's fence
            // id.
            geofencingHelper.removeGeofences(violation.fenceId)
            navigator.showViolationDetailsFragment()
        }
    }

    /**
     * Builds the geofence state
     * @param state Represents the geofencing voilation state
     * [GeofenceViolationType]
     *
     */
    private fun getGeofenceState(state: GeofenceViolationType?) =
        when (state) {
            // Any type other than ENTER or LEAVE, including null, maps to the mapper's empty
            // string.
            GeofenceViolationType.ENTER -> geofencingMapper.violationMessageEnter
            GeofenceViolationType.LEAVE -> geofencingMapper.violationMessageLeave
            else -> geofencingMapper.emptyString
        }

    /**
     * Restores a violation data
     * @param violation Represents the geofencing voilation state
     * [GeofenceViolation]
     *
     */
    private fun restoreViolation(violation: GeofenceViolation) {
        val geofenceViolationsList =
            geofencingHelper.violationsList.value?.toMutableList()
        // The restored violation is appended at the end; updateUi re-sorts by time, so its place
        // in the list does not matter.
        geofenceViolationsList?.add(violation)
        // A new list is assigned rather than the old one being mutated, so observers of
        // violationsList get a change. If the current value is null, null is assigned again and
        // nothing is restored.
        geofencingHelper.violationsList.value = geofenceViolationsList
    }

    /**
     * @param id Represents the item id
     *
     */
    private fun getViolationById(id: Int) =
        geofencingHelper.violationsList.value?.firstOrNull {
            // Returns the first match by id, or null if the list is null or has no such id.
            it.id == id
        }

    /**
     * Performs the action when the delete all
     * violations event performed
     */
    fun onDeleteAllClicked() {
        GeofenceEvent.AllViolationsEvent(DELETE_ALL).trackEvent()
        // Only raises the confirmation dialog; nothing is deleted until deleteViolations is
        // called.
        deleteAllViolationsEvent.sendEvent(
            GeofenceDialogPopupConfig(
                title = geofencingMapper.violationsDialogDeleteTitle,
                message = geofencingMapper.violationsDialogContent,
                positiveButtonText = geofencingMapper.violationsDialogDeleteButton,
                negativeButtonText = geofencingMapper.violationsDialogCancelButton
            )
        )
    }

    /**
     * Deletes all violations
     */
    fun deleteViolations() {
        GeofenceEvent.AllViolationsEvent(CONFIRM_DELETION).trackEvent()
        // Cleared in both result branches, so the deleting indicator never stays on after the call
        // returns.
        isDeleting.value = true
        viewModelScope.launch {
            when (geofencingApi.deleteAllViolations(finOrVin)) {
                is MBResult.Error -> {
                    isDeleting.value = false
                    showMessage(geofencingMapper.messageFailedViolationDelete)
                }
                is MBResult.Success -> {
                    isDeleting.value = false
                    // The shared list is emptied locally instead of fetching again after the
                    // server accepts the delete.
                    geofencingHelper.violationsList.value = emptyList()
                    showMessage(geofencingMapper.messageSuccessViolationDelete)
                }
            }
        }
    }

    /**
     * Refreshes the page
     *
     */
    fun onRefresh() {
        // The pull-to-refresh indicator is dismissed at once; fetchViolationsList shows progress
        // through isLoading instead.
        isRefreshing.value = false
        fetchViolationsList()
    }

    /**
     * Performs the action when tapping
     * cancel deletion button
     */
    fun onCancelDeleteViolationsClicked() {
        GeofenceEvent.AllViolationsEvent(CANCEL_DELETION).trackEvent()
    }

    /**
     * Defines the violations view model
     * package constants
     */
    companion object {
        /**
         * Screen name sent to screenViewTracker from onCreate.
         */
        private const val SCREEN_VIEW_VIOLATIONS = "geofenceViolation"
        /**
         * Event label values for GeofenceEvent.AllViolationsEvent, sent from the dialog, confirm
         * and cancel handlers.
         */
        private const val DELETE_ALL = "delete_all_events"
        private const val CANCEL_DELETION = "cancel_deletion"
        private const val CONFIRM_DELETION = "confirm_deletion"
    }
}
