/*
 * Sends speed alert start and stop commands, loads and deletes violations through MyCarProvider
 * tasks, and reads stored violations from Ntg6SpeedAlertStorage. The command, fetch and
 * single-delete methods target the currently selected car, and when no car is selected they do
 * nothing and run no callback. Task results arrive through onComplete and onFailure callbacks,
 * which deleteAllSpeedAlertViolations turns into a suspending call.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg6

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.data.Ntg6SpeedAlertStorage
import com.ixtatia.mycar.shared.extension.mapToSpeedAlertState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.coroutines.resume

class Ntg6SpeedAlertExecuter (
        private val myCarProvider : MyCarProvider,
        private val storage : Ntg6SpeedAlertStorage) : SpeedAlertExecuter {

    /**
     * Looked up on every call, so each action goes to whichever car is selected at that moment; it
     * is null when no car is selected.
     */
    private fun getVehicleNumber(): String? {
        val car = myCarProvider.selectedCar
        return car?.finOrVin
    }

    /**
     * Maps the vehicle status to the speed alert state.
     */
    override fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState {
        return status.mapToSpeedAlertState()
    }

    override fun setSpeedAlert(speedLimit: Int, onExecuted: () -> Unit) {
        getVehicleNumber()?.let {
            // The alert ends seven days from now, given in epoch seconds
            myCarProvider.processVehicleApiCommand(VehicleApiCarCommandRequests(VehicleCommand.SpeedAlertStart(it,
                    Date().plusDays(7).time / 1000, speedLimit)))
            // Called as soon as processVehicleApiCommand returns; this method waits on no result
            // from it.
            onExecuted();
        }
    }

    override fun stopSpeedAlert(onExecuted: () -> Unit) {
        getVehicleNumber()?.let {
            myCarProvider.processVehicleApiCommand(VehicleApiCarCommandRequests(VehicleCommand.SpeedAlertStop(it)))
            onExecuted()
        }
    }

    override fun fetchSpeedAlertViolations(onFinished: () -> Unit) {
        // onFinished runs on both completion and failure, and the loaded values are not used here.
        getVehicleNumber()?.let {
            myCarProvider.loadSpeedAlertViolations(it)
                    .onComplete { _, carwings, mbvacarwings -> onFinished() }
                    .onFailure { onFinished() };
        }
    }

    override fun getSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> {
        // Newest first and capped at three: times 5, 9, 2 and 7 give 9, 7 and 5.
        return storage.getSpeedAlertViolations(finOrVin).sortedByDescending { it.time }
                .take(3).map { SpeedAlertUiModel(it.id, it.time, it.speedAlertTreshold, it.speedAlertEndTime, it.coordinate) }
    }

    override fun getAllSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> {
        // Same ordering and mapping as getSpeedAlertViolation, without the three-item cap.
        return storage.getSpeedAlertViolations(finOrVin).sortedByDescending { it.time }
                .map { SpeedAlertUiModel(it.id, it.time, it.speedAlertTreshold, it.speedAlertEndTime, it.coordinate) }
    }

    override fun deleteSpeedAlertViolation(violationId: String?, callback: (Boolean) -> Unit) {
        // A null id or no selected car skips the request, and callback is never invoked.
        violationId?.let {
            getVehicleNumber()?.let {
                // Completion counts as success whatever the task reports; only onFailure yields
                // false.
                myCarProvider.deleteSpeedAlertViolation(it, violationId)
                        .onComplete { speedAlertViolationId, carwings, carwingsApi ->
                            callback(true)
                        }
                        .onFailure {
                            callback(false)
                        }
            }
        }
    }

    override suspend fun deleteAllSpeedAlertViolations(finOrVin: String): MBResult<Boolean> {
        // The task is created on the IO dispatcher, and the coroutine suspends until one of the
        // task's callbacks resumes it.
        return withContext(Dispatchers.IO) {
            val myCarBackendApiTask = myCarProvider
                    .deleteAllSpeedAlertViolations(finOrVin);
            suspendCancellableCoroutine { cont ->
                myCarBackendApiTask.onComplete {  _, carwings, carwingsApi ->
                    if (carwingsApi && carwings) {
                        cont.resume(MBResult.Success(true));
                    } else {
                        cont.resume(MBResult.Success(false));
                    }
                }.onFailure {
                    cont.resume(MBResult.Error(Exception("Failed to remove speedAlert Violations")));
                }
            }
        }
    }

    override fun getLastUpdateTime(status: VehicleStatus): Long? {
        // lastChanged may be null, and the optional date is passed on as epoch milliseconds.
        return TimeUtils.LatestUpdate.from(status.vehicle.speedAlertConfiguration.lastChanged?.time)
    }
}
