/*
 * Keeps a speed alert for the selected vehicle in step between a locally stored list of speed
 * fences and the remote service reached through MyCarProvider. The alert state, set, stop and sync
 * status all work on the stored fence with the lowest id. Set and stop first edit that fence
 * locally, mark it pending and save the list, then send a create or update request. startPolling
 * then refetches the fences on a fixed back-off schedule until the sync status is finished or
 * failed, storing each result and pushing the vehicle status through updateEvent. Violations are
 * fetched, listed newest first with thresholds in the user's speed unit, and deleted remotely
 * before being removed from storage. pollingJob is the only mutable state and is shared by
 * startPolling and stopPolling.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7

import android.os.Handler
import android.os.Looper
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.carstatus.getLegacyVehicleStatus
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecutor
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data.Ntg7SpeedAlertStorage
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFenceViolationType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SyncStatus
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used for NTG7 cars speed alert handling with RIS
 */
class Ntg7SpeedAlertExecutor(
    private val myCarProvider: MyCarProvider,
    private val storage: Ntg7SpeedAlertStorage,
    private val carStatusManager: CarStatusManager,
) : SpeedAlertExecutor {
    
    val tag: String = Ntg7SpeedAlertExecutor::class.java.name
    
    /**
     * Holds the running polling coroutine so that startPolling and stopPolling can cancel it.
     * stopPolling sets it back to null.
     */
    private var pollingJob: Job? = null
    
    /**
     * Fired by triggerUpdateEvent after every sync fetch, whether it succeeded or failed.
     */
    override val updateEvent: MutableLiveEvent<VehicleStatus> = MutableLiveEvent()
    
    /**
     * Null when no car is selected. Set, stop and the violation calls then return at once without
     * invoking any of their callbacks.
     */
    private fun getVehicleNumber(): String? {
        return myCarProvider.selectedCar?.finOrVin
    }
    
    /**
     * Reads the stored list for the status's vehicle, not for the selected car. No stored fence
     * gives a zeroed state. An inactive fence keeps its end time but reports threshold 0. In mph
     * only the display text is converted: a stored 100 shows "62" while the numeric threshold
     * stays 100.
     */
    override fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState {
        val selectedSpeedFence = getSelectedSpeedFence(storage.getSpeedFences(status.finOrVin))
            ?: return SpeedAlertState(0, 0, "")
        val treshold = if (selectedSpeedFence.isActive == true) selectedSpeedFence.threshold else 0
        
        return SpeedAlertState(
            selectedSpeedFence.endTime,
            treshold,
            when {
                UnitProvider.speedUnit == SpeedUnit.M_PER_H && treshold != null -> {
                    convertToMph(treshold).toString()
                }
                else -> treshold.toString()
            }
        )
    }
    
    /**
     * onExecuted is invoked before any request is sent, and success is not reported back; failures
     * reach only onError. With a stored non-empty list, only the lowest-id fence is sent as an
     * UPDATE with the new limit, active flag and end time.
     */
    override suspend fun setSpeedAlert(
        speedLimit: Int,
        onExecuted: () -> Unit,
        onError: ((HttpError?) -> Unit)?
    ) {
        val vehicleNumber = getVehicleNumber() ?: return
        onExecuted()
        // end time in epoch seconds, one week from now
        val endTime = Date().plusDays(7).time / 1000
        
        // If a fence list is stored, the updated selected fence is sent as an update. A
        // missing or empty list leads to a create instead.
        updateSelectedSpeedFence(
            vehicleNumber,
            storage.getSpeedFences(vehicleNumber),
            true,
            endTime,
            speedLimit
        ).let { getSelectedSpeedFence(it) }?.let { speedFence ->
            createOrUpdateSpeedFence(
                SpeedFenceOperation.UPDATE,
                vehicleNumber,
                listOf(speedFence),
                onError
            )
        } ?: run {
            // Reached when nothing is stored or the stored list is empty. The new fence has no id
            // and carries the same violation delay and type that updates use.
            createOrUpdateSpeedFence(
                SpeedFenceOperation.CREATE,
                vehicleNumber,
                listOf(
                    SpeedFence(
                        null,
                        "",
                        true,
                        endTime,
                        speedLimit,
                        VIOLATION_DELAY,
                        VIOLATION_TYPE,
                        null,
                        null,
                        null,
                        null
                    )
                ), onError
            )
        }
    }
    
    /**
     * Deactivates the lowest-id fence locally, keeping its end time and threshold, and saves the
     * list as pending. Unlike setSpeedAlert, it sends the whole stored list as the UPDATE. No
     * request is made when nothing is stored for the vehicle.
     */
    override suspend fun stopSpeedAlert(
        onExecuted: () -> Unit,
        onError: ((HttpError?) -> Unit)?
    ) {
        val vehicleNumber = getVehicleNumber() ?: return
        onExecuted()
        
        updateSelectedSpeedFence(vehicleNumber, storage.getSpeedFences(vehicleNumber), false)
            ?.also { set ->
                createOrUpdateSpeedFence(
                    SpeedFenceOperation.UPDATE,
                    vehicleNumber,
                    set,
                    onError
                )
            }
    }
    
    override fun getLastUpdateTime(status: VehicleStatus): Long? {
        return status.getLatestUpdateTimeByAllVvrAttributes()
    }
    
    /**
     * Treats a missing id as Int.MAX_VALUE, so ids [7, null, 3] select the fence with 3. A null or
     * empty list gives null.
     */
    private fun getSelectedSpeedFence(speedFences: List<SpeedFence>?): SpeedFence? {
        return speedFences?.minByOrNull { it.speedFenceId ?: Int.MAX_VALUE }
    }
    
    /**
     * onFinished runs on success and on error alike. Only a successful load replaces the stored
     * violations.
     */
    override suspend fun fetchSpeedAlertViolations(onFinished: suspend () -> Unit) {
        val vin = getVehicleNumber() ?: return
        when (val result = myCarProvider.loadSpeedFenceViolations(
            finOrVin = vin
        )) {
            is MBResult.Success -> {
                storage.saveSpeedFenceViolations(vin, result.data)
                onFinished()
            }
            is MBResult.Error -> onFinished()
        }
    }
    
    /**
     * Takes the three newest stored violations by time. Thresholds go through
     * getSpeedFenceTreshold so they match the current speed unit.
     */
    override fun getSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> {
        return storage.getSpeedFenceViolations(finOrVin)
            .sortedByDescending { it.time }
            .take(3)
            .map {
                SpeedAlertUiModel(
                    it.violationId.toString(),
                    it.time,
                    getSpeedFenceTreshold(it.speedFence),
                    it.speedFence?.endTime,
                    it.coordinates
                )
            }
    }
    
    /**
     * Uses the same mapping as getSpeedAlertViolation but without the limit of three.
     */
    override fun getAllSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> {
        return storage.getSpeedFenceViolations(finOrVin)
            .sortedByDescending { it.time }
            .map {
                SpeedAlertUiModel(
                    it.violationId.toString(),
                    it.time,
                    getSpeedFenceTreshold(it.speedFence),
                    it.speedFence?.endTime,
                    it.coordinates
                )
            }
    }
    
    /**
     * The id must parse as an Int, because toInt throws otherwise. A null id sends nothing and
     * never calls callback. The local entry is removed only after the remote delete succeeds.
     */
    override suspend fun deleteSpeedAlertViolation(violationId: String?, callback: (Boolean) -> Unit) {
        val vin = getVehicleNumber() ?: return
        violationId?.toInt()?.let { id ->
            when (myCarProvider.deleteSpeedFenceViolation(vin, listOf(id))) {
                is MBResult.Success -> {
                    storage.removeViolation(vin, id)
                    callback(true)
                }
                is MBResult.Error -> callback(false)
            }
        }
    }
    
    /**
     * Runs on the IO dispatcher and hands the provider result back to the caller. Stored
     * violations are cleared only on success, so a failed delete leaves them in place.
     */
    override suspend fun deleteAllSpeedAlertViolations(finOrVin: String) =
        withContext(Dispatchers.IO) {
            myCarProvider
                .deleteAllSpeedFenceViolations(finOrVin)
                .also {
                    if (it is MBResult.Success) {
                        storage.removeAllViolations(finOrVin)
                    }
                }
        }
    
    /**
     * Returns null when the fence or its threshold is missing. Converts to mph only when that is
     * the current unit.
     */
    private fun getSpeedFenceTreshold(speedFence: SpeedFence?): Int? {
        return speedFence?.threshold?.let { threshold ->
            if (UnitProvider.speedUnit == SpeedUnit.M_PER_H) {
                convertToMph(threshold)
            } else {
                threshold
            }
        }
    }
    
    /**
     * Multiplies by miles per kilometre and rounds to the nearest integer. For example, 50 gives
     * 31.07, so 31, and 130 gives 80.78, so 81.
     */
    private fun convertToMph(threshold: Int): Int = (threshold * 0.621371192237334).roundToInt()
    
    /**
     * Works on a copy of the stored list. The lowest-id fence takes each non-null argument and
     * otherwise keeps its own value. It also gets this class's violation delay and type and is
     * marked PENDING. The list is saved and returned even when empty; a null input returns null
     * and saves nothing.
     */
    private fun updateSelectedSpeedFence(
        finOrVin: String,
        speedFences: List<SpeedFence>?,
        isActive: Boolean? = null,
        endTime: Long? = null,
        threshold: Int? = null
    ) =
        speedFences?.toMutableList()?.also { set ->
            val selected = getSelectedSpeedFence(set)
            val updated: SpeedFence? = selected?.copy(
                isActive = isActive ?: selected.isActive,
                endTime = endTime ?: selected.endTime,
                threshold = threshold ?: selected.threshold,
                violationDelay = VIOLATION_DELAY,
                violationType = VIOLATION_TYPE,
                syncStatus = SyncStatus.PENDING
            )
            // An empty list has no selected fence, so nothing is replaced.
            if (updated != null) {
                set.replace(updated) { it.speedFenceId == updated.speedFenceId }
            }
            storage.saveSpeedFence(finOrVin, set)
        }
    
    private suspend fun createOrUpdateSpeedFence(
        operation: SpeedFenceOperation,
        finOrVin: String,
        speedFences: List<SpeedFence>,
        onError: ((HttpError?) -> Unit)?
    ) {
        MyStarLogger.d("Executed speedFence $operation request with set:  ${speedFences.firstOrNull()}", tag)
        // Only CREATE calls createSpeedFences; any other operation is sent as an update.
        val result = when (operation) {
            SpeedFenceOperation.CREATE -> myCarProvider.createSpeedFences(finOrVin, speedFences)
            else -> myCarProvider.updateSpeedFences(finOrVin, speedFences)
        }
        when (result) {
            is MBResult.Success<*> -> {
                MyStarLogger.d("$operation speedFence request succeed")
            }
            is MBResult.Error -> {
                // The request error is passed on only if it is an HttpError. Any other kind, or
                // none, reaches onError as null.
                val error = result.error?.requestError
                MyStarLogger.d("$operation speedFence request failed with $error")
                onError?.invoke(error as? HttpError)
            }
        }
    }
    
    /**
     * The outer launch cancels and waits for any earlier job before starting the new one, so a
     * repeated call replaces polling instead of adding a second loop. Delays run one after
     * another, so fetches happen about 2, 7, 12, 20, 40, 80 and 220 seconds after start, plus the
     * time each fetch takes.
     */
    fun startPolling(
        finOrVin: String,
        viewModelScope: CoroutineScope,
        syncStatusCallback: (SyncStatus?) -> Unit
    ) {
        viewModelScope.launch {
            pollingJob?.cancelAndJoin()
            pollingJob = viewModelScope.launch {
                MyStarLogger.d("SpeedFences polling started", tag)
                for (pollingTime in POLLING_TIMES) {
                    val pollingSeconds = pollingTime.time / 1000
                    MyStarLogger.d("Delay $pollingSeconds s before fetching SpeedFences", tag)
                    delay(pollingTime.time)
                    val syncStatus = fetchSyncStatus(finOrVin)
                    // Posted to the main looper so the callback runs on the UI thread, whatever
                    // dispatcher the scope uses.
                    Handler(Looper.getMainLooper()).post {
                        syncStatusCallback(syncStatus)
                    }
                    // FINISHED or FAILED ends polling early by cancelling this same job. Any other
                    // status, including null, moves on to the next delay.
                    if (syncStatus == SyncStatus.FINISHED
                        || syncStatus == SyncStatus.FAILED
                    ) {
                        pollingJob?.cancelAndJoin()
                        pollingJob = null
                        MyStarLogger.d("SpeedFences polling stopped", tag)
                    }
                }
                MyStarLogger.d("SpeedFences polling ended", tag)
            }
        }
    }
    
    /**
     * Does nothing when no job is stored. Otherwise it cancels the job from the given scope and
     * clears the reference once the job has finished.
     */
    fun stopPolling(viewModelScope: CoroutineScope) {
        pollingJob?.let {
            viewModelScope.launch {
                it.cancelAndJoin()
                pollingJob = null
                MyStarLogger.d("SpeedFences polling stopped", tag)
            }
        }
    }
    
    /**
     * Reads the status from local storage only, without a network call.
     */
    fun getCurrentSyncStatus(finOrVin: String): SyncStatus? {
        return getSelectedSpeedFence(storage.getSpeedFences(finOrVin))?.syncStatus
    }
    
    /**
     * On success the fetched list replaces the stored one and its lowest-id fence's status is
     * returned. On error the stored status is returned instead. The update event is sent in both
     * cases.
     */
    suspend fun fetchSyncStatus(finOrVin: String): SyncStatus? {
        return when (val result = myCarProvider.loadSpeedFences(finOrVin)) {
            is MBResult.Success -> {
                val syncStatus = getSelectedSpeedFence(result.data)?.syncStatus
                MyStarLogger.d("New SpeedFences Received $result.data", tag)
                MyStarLogger.d("New SpeedFence syncStatus $syncStatus", tag)
                storage.saveSpeedFence(finOrVin, result.data)
                triggerUpdateEvent()
                syncStatus
            }
            is MBResult.Error -> {
                MyStarLogger.e("Error fetching SpeedFences ${result.exception}", tag)
                triggerUpdateEvent()
                getCurrentSyncStatus(finOrVin)
            }
        }
    }
    
    /**
     * Nothing is sent when no legacy vehicle status is available.
     */
    fun triggerUpdateEvent() {
        carStatusManager.getLegacyVehicleStatus()?.also {
            updateEvent.sendEvent(it)
        }
    }
    
    enum class SpeedFenceOperation {
        CREATE,
        UPDATE
    }
    
    /**
     * One step of the polling schedule; time is the wait in milliseconds before that fetch.
     */
    data class SpeedFencePolling(
        val time: Long,
        val ignoreAwaitingVepUpdate: Boolean = false
    )
    
    companion object {
        /**
         * Sent with every created fence and forced onto every updated one, overriding the stored
         * value.
         */
        const val VIOLATION_DELAY: Int = 30
        val VIOLATION_TYPE: SpeedFenceViolationType = SpeedFenceViolationType.LEAVE_AND_ENTER
        /**
         * The waits add up to 220000 ms, so polling gives up after about 220 seconds if no final
         * status arrives.
         */
        val POLLING_TIMES: List<SpeedFencePolling> = listOf(
            SpeedFencePolling(time = 2000L),
            SpeedFencePolling(time = 5000L),
            SpeedFencePolling(time = 5000L),
            SpeedFencePolling(time = 8000L),
            SpeedFencePolling(time = 20000L),
            SpeedFencePolling(time = 40000L),
            SpeedFencePolling(time = 140000L)
        )
    }
}
