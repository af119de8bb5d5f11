/*
 * Reconciles a server-side software update list with the update state the vehicle reports, for a
 * package that the vehicle says finished successfully. It reads a one-time snapshot of the current
 * car status from `CarStatusManager` and does not subscribe to it. It looks up the update entry
 * whose start package id equals the vehicle's package id. It then returns a copy of the input in
 * which only that entry's status is forced to `SUCCESSFUL`.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.UpdateStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.ris.enterprise.shared.extension.replace
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateStatus
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class RemoteUpdateVVRSynchronizer(
    private val carStatusManager: CarStatusManager,
) {
    /**
     * Returns null only when the input is null. Each other early exit returns the input object
     * unchanged, so callers always get either the original information or a copy with exactly one
     * entry altered.
     */
    fun synchronize(vehicleSoftwareUpdateInformation: VehicleSoftwareUpdateInformation?): VehicleSoftwareUpdateInformation? {

        val softwareUpdate = vehicleSoftwareUpdateInformation ?: run {
            MyStarLogger.d("Not able to synchronise BFF with VFF as  software update is null", TAG)
            return null
        }

        val carStatus = carStatusManager.carStatusFlow.value

        val vin = carStatus?.vehicleInfo?.finOrVin ?: run {
            MyStarLogger.d("Skipping OTA synchronisation as vin is null", TAG)
            return softwareUpdate
        }

        val vffUpdateState = carStatus.vehicleStatus.vehicleStatus.vehicle.remoteUpdateStartState.value ?: run {
            MyStarLogger.d("Skipping OTA synchronisation as updateState is null", TAG)
            return softwareUpdate
        }

        // Takes only the first entry whose start package id equals the vehicle's, so any later
        // entries with the same package id keep their server status.
        val bffUpdateForPackage = softwareUpdate.updates.firstOrNull { update ->
            update.remoteUpdateStart?.packageId == vffUpdateState.packageId
        } ?: run {
            MyStarLogger.d("Skipping synchronisation as update is not available on BFF", TAG)
            return softwareUpdate
        }

        // Only a `SUCCESSFUL` vehicle result changes anything, so a server entry is never
        // downgraded by a pending or failed vehicle state.
        val vffUpdateStatus = vffUpdateState.updateStatus
        if (vffUpdateStatus != UpdateStatus.SUCCESSFUL) {
            MyStarLogger.d("Skipping OTA synchronisation as updateState is not successful", TAG)
            return softwareUpdate
        }

        // Marks the matched update successful so the vehicle's result overrides the server's.
        val updated = bffUpdateForPackage.copy(
            status = VehicleSoftwareUpdateStatus.SUCCESSFUL
        )

        MyStarLogger.v("Synchronising remote update BFF with VVR. bffUpdate=$bffUpdateForPackage, updated=$updated ", TAG)
        // Other fields of the information object and the other entries are carried over through
        // `copy`, and the matched entry is swapped for its updated copy via the `replace`
        // extension.
        return softwareUpdate.copy(updates = softwareUpdate.updates.replace(bffUpdateForPackage, updated))
    }

    companion object {
        private const val TAG = "RemoteUpdateVVRSynchronizer"
    }
}
