/*
 * Marks a vehicle as pending assignment or unassignment in local storage, and creates a
 * placeholder record when none is stored. Both public methods go through
 * createOrUpdatePendingVehicle, which reads the stored vehicle once, sets its pending state and
 * saves it. The unassign path then also removes that vehicle from the current selection.
 */
package com.ixtatia.mbmobilesdk.service.assignment.business

import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource
import kotlinx.coroutines.flow.firstOrNull

internal class PendingVehicleProxyImpl(
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val vehicleInfoLocalDataSource: VehicleInfoLocalDataSource
) :
    PendingVehicleProxy {

    override suspend fun createOrUpdateAssigningVehicle(finOrVin: String): Boolean {
        return createOrUpdatePendingVehicle(finOrVin, AssignmentPendingState.ASSIGN)
    }

    override suspend fun createOrUpdateUnassigningVehicle(finOrVin: String): Boolean {
        val vehicleExisted = createOrUpdatePendingVehicle(finOrVin, AssignmentPendingState.DELETE)

        // Runs after the save. Selection is cleared only when the selected id equals finOrVin, so
        // any other selected vehicle stays selected.
        val selectedVehicleId = vehicleSelectionInteractor.getSelectedVehicleId().value
        if (selectedVehicleId != null && selectedVehicleId == finOrVin) {
            vehicleSelectionInteractor.clearSelection()
        }
        return vehicleExisted
    }

    /** Saves the vehicle with the given pending state; returns whether it was already stored. */
    private suspend fun createOrUpdatePendingVehicle(
        finOrVin: String,
        assignmentPendingState: AssignmentPendingState
    ): Boolean {
        var itemExists = false

        // firstOrNull takes only the first emission, so an empty flow and a null first value both
        // count as no stored vehicle.
        val vehicle = vehicleInfoLocalDataSource.readVehicleByVinAsFlow(finOrVin).firstOrNull()?.let {
            itemExists = true
            it.copy(assignmentState = assignmentPendingState)
        } ?: VehicleInfo.createPendingVehicle(finOrVin, finOrVin, assignmentPendingState)

        vehicleInfoLocalDataSource.saveVehicles(listOf(vehicle))

        return itemExists
    }
}
