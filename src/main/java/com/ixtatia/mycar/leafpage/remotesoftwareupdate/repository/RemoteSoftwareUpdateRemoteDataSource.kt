package com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation

/**
 * Fetches the software update information of the selected vehicle from the backend.
 */
class RemoteSoftwareUpdateRemoteDataSource(
    private val vehicleInfoManager: VehicleInfoManager
) {

    suspend fun fetchRemoteSoftwareInformation(): MBResult<VehicleSoftwareUpdateInformation> =
        vehicleInfoManager.fetchSoftwareUpdates()
}
