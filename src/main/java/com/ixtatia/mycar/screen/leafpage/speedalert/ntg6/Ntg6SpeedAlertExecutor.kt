/*
 * Runs the speed alert feature for the selected car by sending start and stop commands through
 * MyCarProvider and caching fetched violations in Ntg6SpeedAlertStorage. A fetch writes storage
 * only when the load succeeds, and the list getters read from storage, newest first. Deletes go to
 * the remote side first, and the matching local entries are removed only on success. Every action
 * that reads the selected car's identifier does nothing when no car is selected.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg6

import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecutor
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.data.Ntg6SpeedAlertStorage
import com.ixtatia.mycar.shared.extension.mapToSpeedAlertState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class Ntg6SpeedAlertExecutor(
    private val myCarProvider: MyCarProvider,
    private val storage: Ntg6SpeedAlertStorage
) : SpeedAlertExecutor {

    /**
     * No update event is offered; this value is always null.
     */
    override val updateEvent: MutableLiveEvent<VehicleStatus>? = null

    private fun getVehicleNumber() = myCarProvider.selectedCar?.finOrVin

    override fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState = status.mapToSpeedAlertState()

    override suspend fun setSpeedAlert(speedLimit: Int, onExecuted: () -> Unit, onError: ((HttpError?) -> Unit)?) {
        getVehicleNumber()?.let {
            // onExecuted runs before the command is sent, so it marks dispatch rather than
            // success; with no selected car neither callback runs.
            onExecuted.invoke()
            myCarProvider.processVehicleApiCommand(
                VehicleApiCarCommandRequests(VehicleCommand.SpeedAlertStart(it, Date().plusDays(7).time.div(1000), speedLimit))
            )
        }
    }

    override suspend fun stopSpeedAlert(onExecuted: () -> Unit, onError: ((HttpError?) -> Unit)?) {
        getVehicleNumber()?.let {
            onExecuted.invoke()
            myCarProvider.processVehicleApiCommand(VehicleApiCarCommandRequests(VehicleCommand.SpeedAlertStop(it)))
        }
    }

    override suspend fun fetchSpeedAlertViolations(onFinished: suspend () -> Unit) {
        // With no selected car this returns without calling onFinished.
        val vehicleNumber = getVehicleNumber() ?: return

        val res = myCarProvider.loadSpeedAlertViolations(vehicleNumber)

        // On failure the previously stored list stays as it is, and onFinished still runs.
        if (res is MBResult.Success) {
            storage.saveSpeedAlertViolations(vehicleNumber, res.data)
        }

        onFinished()
    }

    /**
     * Keeps only the three newest violations by time.
     */
    override fun getSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> = storage
        .getSpeedAlertViolations(finOrVin)
        .sortedByDescending { it.time }
        .take(3)
        .map { SpeedAlertUiModel(it.id, it.time, it.speedAlertTreshold, it.speedAlertEndTime, it.coordinate) }

    override fun getAllSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> = storage
        .getSpeedAlertViolations(finOrVin)
        .sortedByDescending { it.time }
        .map { SpeedAlertUiModel(it.id, it.time, it.speedAlertTreshold, it.speedAlertEndTime, it.coordinate) }

    override suspend fun deleteSpeedAlertViolation(violationId: String?, callback: (success: Boolean) -> Unit) {
        val vehicleNumber = getVehicleNumber()

        // Returns without calling the callback, so callers get no result in this case.
        if (vehicleNumber == null || violationId == null) {
            return
        }

        val result = myCarProvider.deleteSpeedAlertViolation(vehicleNumber, violationId)

        if (result is MBResult.Success) {
            storage.removeViolation(vehicleNumber, violationId)
            callback(true)
        } else {
            callback(false)
        }
    }

    /**
     * Runs on the IO dispatcher, uses the given finOrVin instead of the selected car, and returns
     * the provider result unchanged.
     */
    override suspend fun deleteAllSpeedAlertViolations(finOrVin: String): MBResult<Unit> = withContext(Dispatchers.IO) {
        val result = myCarProvider.deleteAllSpeedAlertViolations(finOrVin)

        if (result is MBResult.Success) {
            storage.removeViolations(finOrVin)
        }

        result
    }

    override fun getLastUpdateTime(status: VehicleStatus) = status.getLatestUpdateTimeByAllVvrAttributes()
}
