/*
 * Keeps geofence areas, with their functionalities and violations, in a LiveData list, and stores
 * two "already shown" flags in SharedPreferences. Each change method launches an IO coroutine in
 * GlobalScope. It first changes the local list, often marking the item PENDING, then sends the
 * change to the remote data source, then calls startPolling. startPolling restarts one shared
 * polling job under a mutex, and that job reloads everything with getGeofenceAreas until nothing
 * is PENDING or six rounds have passed. getGeofenceAreas fetches five remote lists in parallel,
 * attaches functionalities to areas and violations to functionalities by id, and posts a new list.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardSynchronizationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GeofenceOnboardRepository(private val prefs: SharedPreferences, private val apiRepo: GeofenceOnboardRemoteDataSource) {

    /**
     * Stays null until the first getGeofenceAreas result is posted, so every `value?.` change
     * before that is skipped.
     */
    private val mutableGeofenceAreas = MutableLiveData<MutableList<GeofenceOnboardModel>>()
    val geofenceAreas: LiveData<MutableList<GeofenceOnboardModel>> = mutableGeofenceAreas

    /**
     * The one running poll loop; it is only replaced inside pollingMutex, in startPolling.
     */
    private var pollingJob: Job? = null
    private val pollingMutex = Mutex()

    fun wasWelcomeScreenShown(): Boolean {
        // The key is the prefix plus the name, giving "GEOFENCE_ONBOARD_WELCOME_SCREEN_SHOWN"; a
        // key that was never written reads as false.
        return prefs.getBoolean("$GEOFENCE_OBOARD_PREFIX$WELCOME_SCREEN_SHOWN", false)
    }

    fun setWelcomeScreenShown() {
        // apply() writes in the background, and this class only ever sets the flag to true, never
        // back to false.
        prefs.edit().putBoolean("$GEOFENCE_OBOARD_PREFIX$WELCOME_SCREEN_SHOWN", true).apply()
    }

    fun wasFunctionalityLinkDialogShown(): Boolean {
        return prefs.getBoolean("$GEOFENCE_OBOARD_PREFIX$FUNCTIONALITY_LINK_SHOWN", false)
    }

    fun setFunctionalityLinkDialogShown() {
        prefs.edit().putBoolean("$GEOFENCE_OBOARD_PREFIX$FUNCTIONALITY_LINK_SHOWN", true).apply()
    }

    /**
     * Returns the Job so callers can wait for or cancel the load; the loaded list reaches them
     * only through geofenceAreas.
     */
    fun fetchGeofenceAreasAndViolations(): Job = GlobalScope.launch(Dispatchers.IO) {
        getGeofenceAreas()
    }

    suspend fun addGeofenceArea(area: GeofenceOnboardModel) = GlobalScope.launch(Dispatchers.IO) {
        // The area is added to the in-memory list before the remote call, and its synchronization
        // status is left as passed in, unlike in edit and delete.
        mutableGeofenceAreas.value?.add(area)
        mutableGeofenceAreas.dispatch()
        area.map().let { apiRepo.addGeofenceArea(it) }
        startPolling()
    }

    fun editGeofenceArea(area: GeofenceOnboardModel) = GlobalScope.launch(Dispatchers.IO) {
        // The PENDING copy replaces the entry with the same id; the next reload swaps in the
        // server's state for the whole list.
        val areaCopy = area.copy(synchronizationStatus = GeofenceOnboardSynchronizationStatus.PENDING)
        mutableGeofenceAreas.value?.replace(area = areaCopy) { it.id == areaCopy.id }
        // postValue is used because this runs on an IO thread, where LiveData.setValue is not
        // allowed.
        mutableGeofenceAreas.postValue(mutableGeofenceAreas.value)
        // The area as passed in is mapped and sent, not the PENDING copy.
        area.map().let { apiRepo.editGeofenceArea(it) }
        startPolling()
    }

    fun deleteGeofenceArea(area: GeofenceOnboardModel) = GlobalScope.launch(Dispatchers.IO) {
        val areaCopy = area.copy(synchronizationStatus = GeofenceOnboardSynchronizationStatus.PENDING)
        // Delete does not remove the entry locally; it stays marked PENDING until a reload no
        // longer returns it.
        mutableGeofenceAreas.value?.replace(area = areaCopy) { it.id == areaCopy.id }
        mutableGeofenceAreas.postValue(mutableGeofenceAreas.value)
        areaCopy.map().let { apiRepo.removeGeofenceArea(it) }
        startPolling()
    }

    fun addFunctionality(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel) = GlobalScope.launch(Dispatchers.IO) {
        // The functionality list is changed in place, so the change shows in geofenceAreas only if
        // the area passed in is the instance held there.
        area.functionalities.add(functionality)
        mutableGeofenceAreas.dispatch()
        // The when covers both functionality subclasses, and each is sent to its own remote
        // endpoint.
        when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> apiRepo.addFunctionalityCustomerFence(functionality.map())
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> apiRepo.addFunctionalitySpeedFence(functionality.map())
        }
        startPolling()
    }

    fun editFunctionality(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel) =
        GlobalScope.launch(Dispatchers.IO) {
            val functionalityCopy =
                functionality.copyModel(synchronizationStatus = GeofenceOnboardSynchronizationStatus.PENDING)
            // copyModel keeps the subclass, so the replacement matched by id keeps its type.
            area.functionalities.replace(area = functionalityCopy) { it.id == functionalityCopy.id }
            mutableGeofenceAreas.dispatch()
            when (functionality) {
                is GeofenceOnboardFunctionalityModel.AreaSurveillance -> apiRepo.editFunctionalityCustomerFence(
                    functionality.map()
                )
                is GeofenceOnboardFunctionalityModel.SpeedAlert -> apiRepo.editFunctionalitySpeedFence(functionality.map())
            }
            startPolling()
        }

    fun deleteFunctionality(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel) =
        GlobalScope.launch(Dispatchers.IO) {
            val functionalityCopy =
                functionality.copyModel(synchronizationStatus = GeofenceOnboardSynchronizationStatus.PENDING)
            area.functionalities.replace(area = functionalityCopy) { it.id == functionalityCopy.id }
            mutableGeofenceAreas.dispatch()
            when (functionality) {
                is GeofenceOnboardFunctionalityModel.AreaSurveillance -> functionality.id?.let {
                    apiRepo.deleteFunctionalityCustomerFence(
                        it
                    )
                }
                is GeofenceOnboardFunctionalityModel.SpeedAlert -> functionality.id?.let {
                    apiRepo.deleteFunctionalitySpeedFence(
                        it
                    )
                }
            }
            startPolling()
        }

    fun <T> removeViolations(area: GeofenceOnboardModel, violationIds: List<Int>, violationType: Class<T>) {
        // Matching is by exact Class equality; any other class does nothing, and unlike the other
        // changes no Job is returned.
        when (violationType) {
            GeofenceOnboardFunctionalityViolationModel.AreaSurveillance::class.java -> removeAreaSurveillanceViolations(
                area,
                violationIds
            )
            GeofenceOnboardFunctionalityViolationModel.SpeedAlert::class.java -> removeSpeedAlertViolations(
                area,
                violationIds
            )
        }
    }

    private fun removeAreaSurveillanceViolations(area: GeofenceOnboardModel, violationIds: List<Int>) =
        GlobalScope.launch(Dispatchers.IO) {
            // From every AreaSurveillance functionality of this area, any violation whose id is in
            // the list is removed; for example, ids [3, 7] remove violations 3 and 7 wherever they
            // appear, before the remote call.
            area.functionalities.filterIsInstance<GeofenceOnboardFunctionalityModel.AreaSurveillance>()
                .forEach { func -> func.violations.removeAll { it.id in violationIds } }
            apiRepo.removeAreaSurveillanceViolations(violationIds)
            mutableGeofenceAreas.dispatch()
        }

    private fun removeSpeedAlertViolations(area: GeofenceOnboardModel, violationIds: List<Int>) =
        GlobalScope.launch(Dispatchers.IO) {
            area.functionalities.filterIsInstance<GeofenceOnboardFunctionalityModel.SpeedAlert>()
                .forEach { func -> func.violations.removeAll { it.id in violationIds } }
            apiRepo.removeSpeedAlertViolations(violationIds)
            mutableGeofenceAreas.dispatch()
        }

    /**
     * The mutex stops two callers from starting poll jobs at once, and cancelAndJoin waits for the
     * old job to finish before the new one is stored.
     */
    private suspend fun startPolling() = pollingMutex.withLock {
        pollingJob?.cancelAndJoin()
        pollingJob = GlobalScope.launch {
            // The delay doubles on each pending round: 1000, 2000, 4000, 8000, 16000 and 32000 ms,
            // so six rounds take up to 63 s.
            var delay = POLLING_START_DELAY
            repeat(POLLING_REPEAT_COUNT) {
                delay(delay)

                // Each round reloads and posts the full list, which replaces the local PENDING
                // changes with server data.
                val areas = getGeofenceAreas()
                val isAreaStillInPendingState =
                    areas.any { it.synchronizationStatus == GeofenceOnboardSynchronizationStatus.PENDING }
                val isFunctionalityStillInPendingState =
                    areas.flatMap { it.functionalities }
                        .any { it.synchronizationStatus == GeofenceOnboardSynchronizationStatus.PENDING }
                // Once neither an area nor any of its functionalities is PENDING, the job cancels
                // itself, which ends the remaining rounds.
                if (!isAreaStillInPendingState && !isFunctionalityStillInPendingState) {
                    pollingJob?.cancelAndJoin()
                    pollingJob = null
                } else {
                    // exponentially increase delay while something is still pending
                    delay *= 2
                }
            }
        }
    }

    /**
     * The five requests run at once as children of withContext; if one throws, the others are
     * cancelled and the exception reaches the caller.
     */
    private suspend fun getGeofenceAreas() = withContext(Dispatchers.IO) {
        val fenceListDeferred = async { apiRepo.getOnboardFences() }
        val customerFenceDeferred = async { apiRepo.getCustomerFences() }
        val speedFenceDeferred = async { apiRepo.getSpeedFence() }
        val customerFenceViolationsDeferred = async { apiRepo.getCustomerFenceViolations() }
        val speedFenceViolationsDeferred = async { apiRepo.getSpeedFenceViolations() }

        val fenceList = mutableListOf<GeofenceOnboardModel>()
        // Entries for which mapIfValid returns null are dropped.
        fenceListDeferred.await().forEach { geoFence -> geoFence.mapIfValid()?.let { fenceList.add(it) } }

        val customerFenceList = mutableListOf<GeofenceOnboardFunctionalityModel.AreaSurveillance>()
        customerFenceDeferred.await().forEach { fence -> fence.mapIfValid()?.let { customerFenceList.add(it) } }

        val speedFenceList = mutableListOf<GeofenceOnboardFunctionalityModel.SpeedAlert>()
        speedFenceDeferred.await().forEach { fence -> fence.mapIfValid()?.let { speedFenceList.add(it) } }

        val customerFenceViolations = mutableListOf<GeofenceOnboardFunctionalityViolationModel.AreaSurveillance>()
        customerFenceViolationsDeferred.await().forEach { violation -> violation.mapIfValid()?.let { customerFenceViolations.add(it) } }

        val speedFenceViolations = mutableListOf<GeofenceOnboardFunctionalityViolationModel.SpeedAlert>()
        speedFenceViolationsDeferred.await().forEach { violation -> violation.mapIfValid()?.let { speedFenceViolations.add(it) } }

        // Every area is checked against every fence; a fence whose geofenceId matches no area is
        // left out.
        fenceList.forEach { area ->
            customerFenceList.forEach { customerFence ->
                if (customerFence.geofenceId == area.id) {
                    area.functionalities.add(customerFence)
                }
            }
            speedFenceList.forEach { speedFence ->
                if (speedFence.geofenceId == area.id) {
                    area.functionalities.add(speedFence)
                }
            }

            area.functionalities.forEach { functionality ->
                when (functionality) {
                    is GeofenceOnboardFunctionalityModel.AreaSurveillance -> for (customerFenceViolation in customerFenceViolations) {
                        // A violation joins the functionality whose id equals its customerfenceId;
                        // for example, functionality 5 gets every violation with customerfenceId
                        // 5.
                        if (customerFenceViolation.customerfenceId == functionality.id) {
                            functionality.violations.add(customerFenceViolation)
                        }
                    }
                    is GeofenceOnboardFunctionalityModel.SpeedAlert -> for (speedFenceViolation in speedFenceViolations) {
                        if (speedFenceViolation.speedfenceId == functionality.id) {
                            functionality.violations.add(speedFenceViolation)
                        }
                    }
                }
            }
        }

        // A new list object is posted, but it holds the same area objects as the list returned to
        // the polling check.
        mutableGeofenceAreas.postValue(fenceList.toMutableList())
        return@withContext fenceList
    }

    companion object {
        private const val GEOFENCE_OBOARD_PREFIX = "GEOFENCE_ONBOARD_"
        private const val WELCOME_SCREEN_SHOWN = "WELCOME_SCREEN_SHOWN"
        private const val FUNCTIONALITY_LINK_SHOWN = "FUNCTIONALITY_LINK_DIALOG_SHOWN"
        /**
         * Polling delays are in milliseconds; this is the wait before the first reload.
         */
        private const val POLLING_START_DELAY = 1000L
        private const val POLLING_REPEAT_COUNT = 6
    }
}
