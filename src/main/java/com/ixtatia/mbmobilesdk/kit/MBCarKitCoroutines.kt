/*
 * Adds extension functions to MBCarKit. One forwards a vehicle command and its callback to the
 * kit's command repository. The other empties the kit's local stores, ending with the assignment
 * and selection preferences.
 */
package com.ixtatia.mbmobilesdk.kit

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError

/** Sends [commandRequest] and reports its progress to [callback]. */
internal suspend fun MBCarKit.sendVehicleCommandCoroutine(
    commandRequest: VehicleCommand<out VehicleCommandError>,
    callback: VehicleCommandCallback
) {
    carVehicleApiCommandRepository.sendVehicleCommand(commandRequest, callback)
}

/** Deletes the stored vehicles, fleets, their status, images, services and the selection. */
internal suspend fun MBCarKit.clearLocalCacheCoroutine() {
    // Vehicles and fleets are cleared by saving an empty list, while the other stores use
    // deleteAll.
    vehicleInfoLocalDataSource.clearAllAndSaveVehicles(emptyList())
    fleetLocalDataSource.clearAndSaveFleets(emptyList())
    vehicleStatusLocalDataSource.deleteAll()
    vehicleImageCache.deleteAll()
    vehicleServiceLocalDataSource.deleteAll()
    commandCapabilitiesLocalDataSource.deleteAll()
    sendToCarLocalDataSource.deleteAll()
    userManagementCache.deleteAll()
    assignmentPreference.clear()
    // Clearing the preference here publishes no selection-changed event, unlike
    // VehicleSelectionInteractorImpl.clearSelection.
    selectedVehiclePreference.clear()
}
