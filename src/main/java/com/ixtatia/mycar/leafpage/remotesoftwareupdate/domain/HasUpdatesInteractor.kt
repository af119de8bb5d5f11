package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RemoteUpdateStartState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.UpdateStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItem
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.extension.getFilteredUpdateList
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateStatus
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Reads the current car status snapshot on every call; nothing here is cached or observed.
 */
class HasUpdatesInteractor(
    private val carStatusManager: CarStatusManager,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository
) {
    /**
     * This method fetches all the available updates and returns back that update which has the same
     * [RemoteUpdateStart.packageId] as that of [RemoteUpdateStartState.packageId], if the
     * [RemoteUpdateStartState.updateStatus] is [UpdateStatus.AWAIT_REPROGRAMMING_STARTABLE].
     */
    fun getStartableUpdate(): SoftwareUpdateItem? {
        val vehicleStatus = carStatusManager.carStatusFlow.value
        val finOrVin = vehicleStatus?.vehicleInfo?.finOrVin
        // Without finOrVin the repository cannot be queried, so no update is reported as
        // startable.
        if (finOrVin == null) {
            MyStarLogger.w("Not able to evaluate remote update state as finOrVin is null", TAG)
            return null
        }
        // finOrVin was read from this status, so the status is non-null here; only the start
        // state's value may be missing.
        val remoteUpdateState = vehicleStatus.vehicleStatus.vehicleStatus.vehicle.remoteUpdateStartState.value
        val updateStatus = remoteUpdateState?.updateStatus
        // A missing start state gives a null status and is treated like any other non-startable
        // status.
        if (updateStatus != UpdateStatus.AWAIT_REPROGRAMMING_STARTABLE) {
            MyStarLogger.i("Returning update as not startable vvr attribute is $updateStatus", TAG)
            return null
        }

        val softwareUpdateInformation = remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(finOrVin)

        // The first update whose remote start package id matches the one reported by the vehicle
        var item: SoftwareUpdateItem? = null

        // Items keep the order of the filtered list, so if several share the package id the first
        // one is returned; no match gives null.
        for (updateItem in buildSoftwareUpdateItemList(softwareUpdateInformation)) {
            if (updateItem.vehicleSoftwareUpdateItem.remoteUpdateStart?.packageId == remoteUpdateState?.packageId) {
                item = updateItem
                break
            }
        }

        MyStarLogger.v("Startable update:${item}", TAG)
        return item
    }

    private fun buildSoftwareUpdateItemList(softwareUpdateInformation: VehicleSoftwareUpdateInformation?): List<SoftwareUpdateItem> {
        return softwareUpdateInformation.getFilteredUpdateList()
            .map { vehicleSoftwareUpdateItem ->
                SoftwareUpdateItem(vehicleSoftwareUpdateItem)
            }
    }

    /**
     * This method checks on the basis of the remote software update information available
     * whether there is any update with status as PENDING.
     *
     * @return true if there is any update available with status as PENDING, else false.
     */
    fun hasNotStartableUpdates(): Boolean {
        // Unlike getStartableUpdate, this ignores the vehicle's remote update status and looks
        // only at item statuses.
        val vehicleStatus = carStatusManager.carStatusFlow.value
        val finOrVin = vehicleStatus?.vehicleInfo?.finOrVin
        if (finOrVin == null) {
            MyStarLogger.w("Not able to evaluate remote update state as finOrVin is null", TAG)
            return false
        }
        val softwareUpdateInformation = remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(finOrVin)
        // Only the null check on the result matters. Any PENDING item gives true, and an empty or
        // PENDING-free list gives false. The date key, with a missing date counted as 0, does not
        // change the outcome.
        return buildSoftwareUpdateItemList(softwareUpdateInformation)
            .filter { it.vehicleSoftwareUpdateItem.status == VehicleSoftwareUpdateStatus.PENDING }
            .maxByOrNull { it.vehicleSoftwareUpdateItem.updateDate?.time ?: 0L } != null
    }

    /**
     * This method returns [SoftwareUpdateItem] which should be highlighted in UI.
     * @return [SoftwareUpdateItem] is [RemoteUpdateStartState.updateStatus] has
     * the following statuses:
     * [UpdateStatus.AWAIT_REPROGRAMMING_STARTABLE],
     * [UpdateStatus.REPROG_ACTIVE],
     * [UpdateStatus.CONFIRMED_STARTED].
     * Otherwise it will return null.
     * It also needs [updateItems], as it needs to find the exact match of the one
     * of those provided.
     */
    fun getHighlightFromList(updateItems: List<SoftwareUpdateItem>): SoftwareUpdateItem? {
        val vehicleStatus = carStatusManager.carStatusFlow.value
        val remoteUpdateState = vehicleStatus?.vehicleStatus?.vehicleStatus?.vehicle?.remoteUpdateStartState?.value
        val updateStatus = remoteUpdateState?.updateStatus
        // This accepts more statuses than getStartableUpdate, so the match is kept while
        // reprogramming is active or confirmed started.
        if (setOf(
                UpdateStatus.AWAIT_REPROGRAMMING_STARTABLE,
                UpdateStatus.REPROG_ACTIVE,
                UpdateStatus.CONFIRMED_STARTED
            ).contains(updateStatus)
        ) {
            var item: SoftwareUpdateItem? = null
            // Searches the caller's list, not the repository, so the result is null or one of
            // updateItems; the first package id match wins.
            for (updateItem in updateItems) {
                if (updateItem.vehicleSoftwareUpdateItem.remoteUpdateStart?.packageId == remoteUpdateState?.packageId) {
                    item = updateItem
                    break
                }
            }
            MyStarLogger.v("Startable update:${item}", TAG)
            return item
        } else {
            MyStarLogger.i("Returning null as highlight update as vvr attribute is $updateStatus", TAG)
            return null
        }
    }

    companion object {
        private const val TAG = "GetStartableUpdateInteractor"
    }
}
