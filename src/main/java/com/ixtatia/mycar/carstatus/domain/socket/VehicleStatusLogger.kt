package com.ixtatia.mycar.carstatus.domain.socket

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Logs which vehicle's status the socket delivered and when the vehicle last reported it.
 */
class VehicleStatusLogger {

    fun onVehicleStatusChange(vehicleStatus: VehicleStatus?) {
        MyStarLogger.d(
            "Vehicle status of ${vehicleStatus?.finOrVin} changed, reported at ${vehicleStatus?.vehicle?.time?.timestamp()}",
            TAG
        )
    }

    private companion object {
        const val TAG = "VehicleStatusLogger"
    }
}
