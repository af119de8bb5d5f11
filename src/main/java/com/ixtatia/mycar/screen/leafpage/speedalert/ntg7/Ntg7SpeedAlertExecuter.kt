/*
 * Manages a vehicle's speed alert by reading and writing speed fences in Ntg7SpeedAlertStorage and
 * sending create, update, load and delete requests through MyCarProvider. The selected fence
 * drives the shown state, the last update time and the sync status. Changes to an existing stored
 * fence are written back to storage as PENDING before the request goes out. Set and stop also save
 * the sent fences as the last request, which retrySpeedAlertExecution resends. After a request,
 * startPolling reloads fences on a fixed schedule and reports the stored sync status until that
 * status is final or stopPolling cancels the job.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7

import android.os.Handler
import android.os.Looper
import com.ixtatia.mbmobilesdk.service.fence.onboardfence.domain.model.SyncStatus
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFence
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFenceViolationType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model.SpeedUnit
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data.Ntg7SpeedAlertStorage
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Implements SpeedAlertExecuter on top of the selected car from myCarProvider; most write calls
 * return early, without invoking their callback, when no car is selected.
 */
class Ntg7SpeedAlertExecuter(private val myCarProvider: MyCarProvider, private val storage: Ntg7SpeedAlertStorage) : SpeedAlertExecuter {

    val tag: String = Ntg7SpeedAlertExecuter::class.java.name

    private fun getVehicleNumber(): String? {
        val selectedCar = myCarProvider.selectedCar
        return selectedCar?.finOrVin
    }

    override fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState {
        val speedFences = storage.getSpeedFences(status.finOrVin)
        // No stored fences, or an empty list, yields a zero state with an empty display string.
        val selectedSpeedFence = getSelectedSpeedFence(speedFences) ?: return SpeedAlertState(0, 0, "")

        // An inactive fence is shown with threshold 0, whatever value it stores.
        val threshold = if (selectedSpeedFence.isActive == true) selectedSpeedFence.threshold else 0
        val threshValue: String =
            threshold?.let { intValue ->
                    if (UnitProvider.speedUnit == SpeedUnit.M_PER_H) {
                        // For M_PER_H the stored value is scaled and floored, so a threshold of
                        // 100 is shown as 62; otherwise it is shown unchanged.
                        val imp = floor(intValue * 0.621371192237334).toInt()
                        imp.toString()
                    } else {
                        threshold.toString()
                    }
                } ?: threshold.toString()
        // The state carries the raw threshold for logic and the unit-adjusted text for display.
        return SpeedAlertState(selectedSpeedFence.endTime, threshold, threshValue)
    }

    // thresholds are also stored in local storage when sending to backend
    // to restore them if the set speedFence fails to execute
    override fun setSpeedAlert(speedLimit: Int, onExecuted: () -> Unit) {
        // Without a selected car nothing is sent and onExecuted is not called.
        val vinOrFin = getVehicleNumber() ?: return
        // Set speed fence to 1 Week
        val endTime = Date().plusDays(7).time / 1000
        // endTime is in epoch seconds, seven days from now; the stored list is updated, marked
        // PENDING and saved before anything is sent.
        val list = updateSelectedSpeedFence(vinOrFin, storage.getSpeedFences(vinOrFin), true, endTime, speedLimit)
        // With an existing stored fence, only the selected fence is sent as an update.
        if (list != null && list.isNotEmpty()) {
            val speedFence = getSelectedSpeedFence(list)
            if (speedFence != null) {
                MBLoggerKit.d("Executed speedFence request with set:  $speedFence", tag)
                storage.saveLastRequestSpeedFence(vinOrFin, listOf(speedFence))
                myCarProvider.updateSpeedFences(vinOrFin, listOf(speedFence)).onComplete {}
            }
        } else {
            // With no stored fence, a new one without an id is created, so the backend assigns it.
            val speedFence = SpeedFence(
                null,
                "",
                true,
                endTime,
                speedLimit,
                VIOLATION_DELAY,
                VIOLATION_TYPES,
                null,
                null,
                null
            )
            storage.saveLastRequestSpeedFence(vinOrFin, listOf(speedFence))
            myCarProvider.createSpeedFences(vinOrFin, listOf(speedFence))
            MBLoggerKit.d("Executed speedFence request with set:  $speedFence", tag)
        }
        // Called right after the request is issued, not when it completes.
        onExecuted()
    }

    override fun stopSpeedAlert(onExecuted: () -> Unit) {
        val vinOrFin = getVehicleNumber() ?: return
        // Only isActive changes; the stored end time and threshold are kept because their
        // arguments are null.
        val list = updateSelectedSpeedFence(vinOrFin, storage.getSpeedFences(vinOrFin), isActive = false, endTime = null, speedLimit = null)
        // onExecuted runs only if a stored fence list existed; unlike setSpeedAlert, the whole
        // list is sent.
        if (list != null) {
            MBLoggerKit.d("Executed speedFence request with set:  ${list.firstOrNull()}", tag)
            storage.saveLastRequestSpeedFence(vinOrFin, list)
            myCarProvider.updateSpeedFences(vinOrFin, list).onComplete {}
            onExecuted()
        }
    }

    override fun fetchSpeedAlertViolations(onFinished: () -> Unit) {
        val vinOrFin = getVehicleNumber() ?: return
        // onFinished runs on both success and failure so callers can always end their loading
        // state.
        myCarProvider.loadSpeedFenceViolations(vinOrFin).onComplete {
            onFinished()
        }.onFailure {
            onFinished()
        }
    }

    override fun getSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> {
        // Keeps the three newest violations by time.
        return storage.getSpeedFenceViolations(finOrVin).sortedByDescending { it.time }.take(3)
            .map { SpeedAlertUiModel(it.violationId.toString(), it.time, it.speedFence?.threshold, it.speedFence?.endTime, it.coordinates) }
    }

    override fun getAllSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> {
        return storage.getSpeedFenceViolations(finOrVin).sortedByDescending { it.time }
            .map { SpeedAlertUiModel(it.violationId.toString(), it.time, it.speedFence?.threshold, it.speedFence?.endTime, it.coordinates) }
    }

    override fun deleteSpeedAlertViolation(violationId: String?, callback: (Boolean) -> Unit) {
        val vinOrFin = getVehicleNumber() ?: return
        violationId?.let { vId ->
            val id = vId.toInt()
            // The local violation is removed and observers are notified only after the backend
            // confirms the deletion.
            myCarProvider.deleteSpeedFenceViolation(vinOrFin, listOf(id)).onComplete {
                storage.deleteSpeedFenceViolation(vinOrFin, id)
                myCarProvider.notifyVehicleStatusUpdateObservers()
                callback(true)
            }.onFailure {
                callback(false)
            }
        }
    }

    /**
     * Turns the callback-based delete into a suspending call on the IO dispatcher, returning
     * Success(true) or an Error result.
     */
    override suspend fun deleteAllSpeedAlertViolations(finOrVin: String) = withContext(Dispatchers.IO) {
        val deleteAllSpeedAlertViolationResponse = myCarProvider.deleteAllSpeedFenceViolations(finOrVin)

        suspendCancellableCoroutine<MBResult<Boolean>> {
            deleteAllSpeedAlertViolationResponse.onComplete { _ ->
                storage.deleteAllSpeedFenceViolations(finOrVin)
                myCarProvider.notifyVehicleStatusUpdateObservers()
                it.resume(MBResult.Success(true))
            }.onFailure { _ ->
                it.resume(MBResult.Error(Exception("Failed to remove speedAlert Violations")))
            }
        }
    }

    override fun getLastUpdateTime(status: VehicleStatus): Long? {
        val speedFences = storage.getSpeedFences(status.finOrVin)
        // Uses the timestamp of the selected fence, which may be null when no fence is stored.
        val timestamp = getSelectedSpeedFence(speedFences)?.timestamp
        return TimeUtils.LatestUpdate.from(timestamp)
    }

    // the fence with the lowest id counts as the selected one
    internal fun getSelectedSpeedFence(speedFences: List<SpeedFence>?): SpeedFence? {
        // Fences without an id count as Int.MAX_VALUE, so ids [5, null, 3] select 3 and a null-id
        // fence is chosen only when no fence has an id.
        return speedFences?.minByOrNull { it.speedFenceId ?: Int.MAX_VALUE }
    }

    /**
     * Copies the stored list, replaces the selected fence with a PENDING copy in which null
     * arguments keep the old values, saves the whole list and returns it; returns null when no
     * list is stored.
     */
    private fun updateSelectedSpeedFence(
        vinOrFin: String, speedFences: List<SpeedFence>?,
        isActive: Boolean? = null, endTime: Long? = null, speedLimit: Int? = null
    ): List<SpeedFence>? {
        return speedFences?.toMutableList()?.apply {
            val selectedSpeedFence = getSelectedSpeedFence(this)?.let { selected ->
                selected.copy(
                    isActive = isActive ?: selected.isActive,
                    endTime = endTime ?: selected.endTime,
                    threshold = speedLimit ?: selected.threshold,
                    violationDelay = VIOLATION_DELAY,
                    violationTypes = VIOLATION_TYPES,
                    syncStatus = SyncStatus.PENDING
                )
            }

            // Ids are compared as strings, so a fence without an id matches another fence without
            // one.
            val selector: (SpeedFence) -> Boolean = { el ->
                el.speedFenceId.toString() == selectedSpeedFence?.speedFenceId.toString()
            }
            if (selectedSpeedFence != null) {
                replace(selectedSpeedFence, selector)
            }
            // The list is saved even when it is empty or has no selected fence.
            storage.saveSpeedFence(vinOrFin, this)
        }
    }

    companion object {
        const val VIOLATION_DELAY = 30
        val VIOLATION_TYPES = listOf(SpeedFenceViolationType.ENTER, SpeedFenceViolationType.LEAVE)
        /**
         * The delays add up to 220 seconds across seven fetches; only the first three ask the
         * callback to ignore the awaiting-update flag.
         */
        val POLLING_TIMES = listOf(
            SpeedFencePolling(2_000, ignoreAwaitingVepUpdate = true),
            SpeedFencePolling(5_000, ignoreAwaitingVepUpdate = true),
            SpeedFencePolling(5_000, ignoreAwaitingVepUpdate = true),
            SpeedFencePolling(8_000),
            SpeedFencePolling(20_000),
            SpeedFencePolling(40_000),
            SpeedFencePolling(140_000),
        )
    }

    /**
     * time is the delay in milliseconds before one fetch.
     */
    data class SpeedFencePolling(
        val time: Long,
        val ignoreAwaitingVepUpdate: Boolean = false
    )

    /**
     * Holds the running polling coroutine so a new start or a stop can cancel it.
     */
    private var pollingJob: Job? = null

    /**
     * Success and failure both resume with the sync status read back from storage, not from the
     * response, so a failed load reports the last stored status.
     */
    suspend fun fetchSyncStatus(finOrVin: String): SyncStatus? = suspendCoroutine { continuation ->
        myCarProvider.loadSpeedFences(finOrVin)
            .onComplete {
                continuation.resume(getCurrentSyncStatus(finOrVin))
                myCarProvider.notifyVehicleStatusUpdateObservers()
            }
            .onFailure { e ->
                MBLoggerKit.e("Error fetching SpeedFences $e", tag)
                continuation.resume(getCurrentSyncStatus(finOrVin))
                myCarProvider.notifyVehicleStatusUpdateObservers()
            }
    }

    fun startPolling(
        finOrVin: String,
        viewModelScope: ViewModelScope,
        syncStatusCallback: (SyncStatus?, Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // The previous polling job is fully cancelled before the new one is assigned, so two
            // loops never run at once.
            pollingJob?.cancelAndJoin()

            pollingJob = viewModelScope.launch {
                MBLoggerKit.d("SpeedFences polling started", tag)
                POLLING_TIMES.forEach { polling ->
                    MBLoggerKit.d("Delay ${polling.time / 1000} s before fetching SpeedFences", tag)
                    delay(polling.time)
                    val status = fetchSyncStatus(finOrVin)

                    // The callback is posted to the main thread because polling runs in a
                    // coroutine that may not be on it.
                    Handler(Looper.getMainLooper()).post {
                        syncStatusCallback(status, polling.ignoreAwaitingVepUpdate)
                    }

                    when (status) {
                        SyncStatus.FINISHED, SyncStatus.FAILED, SyncStatus.HOLD -> {
                            // FINISHED, FAILED and HOLD end polling early by cancelling this same
                            // job; any other status continues with the next delay.
                            pollingJob?.cancelAndJoin()
                            pollingJob = null
                            MBLoggerKit.d("SpeedFences polling stopped", tag)
                        }
                        else -> {}
                    }
                }
                MBLoggerKit.d("SpeedFences polling ended", tag)
            }
        }
    }

    /**
     * Does nothing when no polling job exists.
     */
    fun stopPolling(viewModelScope: ViewModelScope) {
        pollingJob?.let { job ->
            viewModelScope.launch {
                job.cancelAndJoin()
                pollingJob = null
                MBLoggerKit.d("SpeedFences polling stopped", tag)
            }
        }
    }

    fun retrySpeedAlertExecution(onExecuted: (SpeedFence?) -> Unit) {
        val vinOrFin = getVehicleNumber() ?: return
        // Resends the last saved request; null arguments keep every value but mark the selected
        // fence PENDING and save the list as the current fences.
        val speedFences = updateSelectedSpeedFence(vinOrFin, storage.getLastRequestsSpeedFence(vinOrFin), null, null, null)
        if (speedFences != null) {
            // A selected fence without an id was never created on the backend, so it is created
            // rather than updated.
            if (getSelectedSpeedFence(speedFences)?.speedFenceId == null) {
                myCarProvider.createSpeedFences(vinOrFin, speedFences)
            } else {
                myCarProvider.updateSpeedFences(vinOrFin, speedFences)
            }
            MBLoggerKit.d("Executed speedFence request with set:  ${speedFences.firstOrNull()}", tag)
        }
        // Called even when no last request exists, then with null.
        onExecuted(getSelectedSpeedFence(speedFences))
    }

    /**
     * Reads the selected stored fence, so the result reflects the last load or local change.
     */
    fun getCurrentSyncStatus(finOrVin: String): SyncStatus? {
        return getSelectedSpeedFence(storage.getSpeedFences(finOrVin))?.syncStatus
    }

    /**
     * The dismissed flag is kept in storage rather than in this executer.
     */
    fun setRetryDismissed(isDismissed: Boolean) {
        storage.isRetryDismissed = isDismissed
    }

    fun isRetryDismissed(): Boolean = storage.isRetryDismissed
}
