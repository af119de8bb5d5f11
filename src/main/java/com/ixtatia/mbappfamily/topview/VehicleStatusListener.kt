/*
 * Relays status updates for one vehicle to a VehicleStatusCallback and reports when the selected
 * vehicle changed while the app was in the background. observeVehicleChanges stores the VIN and
 * callback, registers for foreground events and starts collecting the status flow. clear undoes
 * all three.
 */
package com.ixtatia.mbappfamily.topview

import com.ixtatia.mbappfamily.app.foreground.ForegroundListener
import com.ixtatia.mbappfamily.app.foreground.ForegroundObservable
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

internal class VehicleStatusListener(
        private val vehicleSelectionInteractor: VehicleSelectionInteractor,
        private val vehicleStatusRepository: VehicleStatusRepository,
        private val foregroundObservable: ForegroundObservable,
        private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

) : ForegroundListener {
    private var currentVehicleVin: String? = null
    private var vehicleStatusCallback: VehicleStatusCallback? = null
    private var statusJob: Job? = null

    fun observeVehicleChanges(vin: String, callback: VehicleStatusCallback) {
        currentVehicleVin = vin
        vehicleStatusCallback = callback

        foregroundObservable.registerForegroundListener(this)
        observeSelectedVehicleStatus()
    }

    private fun observeSelectedVehicleStatus() {
        statusJob = scope.launch {
            // collectLatest cancels handling of an older status when a newer one arrives; values
            // with null data are dropped.
            vehicleStatusRepository.getVehicleStatusFlowForSelectedVehicle().collectLatest {
                val vehicleStatusValue = it.data
                if (vehicleStatusValue != null) {
                    onVehicleStatusChanged(vehicleStatusValue)
                }
            }
        }
    }

    fun clear() {
        foregroundObservable.unregisterForegroundListener(this)
        statusJob?.cancel()
        statusJob = null
        // Once the callback is null, a foreground coroutine that was already launched delivers
        // nothing.
        vehicleStatusCallback = null
    }

    override fun onAppWentToForeground() {
        // A null selection also differs from the stored VIN, so it is forwarded.
        val selectedVin = vehicleSelectionInteractor.getSelectedVehicleId().value

        // only notify about changes in selected vehicle
        if (currentVehicleVin != selectedVin) {
            scope.launch {
                vehicleStatusCallback?.onSelectedVinChangedInBackground(selectedVin)
            }
        }
    }

    private fun onVehicleStatusChanged(vehicleStatus: VehicleStatus) {
        // consider only updates related to given vehicle
        if (vehicleStatus.finOrVin == currentVehicleVin) {
            // For example, with stored VIN A, a status for B is ignored. The stored VIN never
            // changes here, so following B takes a new listener.
            vehicleStatusCallback?.onStatusUpdated(vehicleStatus)
        }
    }
}
