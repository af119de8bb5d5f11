package com.ixtatia.mycar.carstatus.domain.vehicleinfo

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo as SdkVehicleInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapVehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the selected vehicle's info from the SDK to the manager: a success as the app's vehicle
 * info; an error clears it; the initial (not yet loaded) state changes nothing.
 */
internal class VehicleInfoCollector(
    private val manager: BackendVehicleInfoManager
) : FlowCollector<DataResult<SdkVehicleInfo, DataError>> {

    override suspend fun emit(value: DataResult<SdkVehicleInfo, DataError>) {
        when (value) {
            is DataResult.Success -> manager.emit(value.data.mapVehicleInfo())
            is DataResult.Error -> MyStarLogger.e("Vehicle info of the selected vehicle failed: $value", TAG)
            is DataResult.Initial -> Unit
        }
    }

    private companion object {
        const val TAG = "VehicleInfoCollector"
    }
}
