package com.ixtatia.mycar.core.contract.vehicle.charging

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargeFlapStatus

/**
 * The charge flaps' state of a vehicle status and when it was last reported.
 */
interface ChargeFlapsStatusService {
    fun getChargeFlapsStatus(status: VehicleStatus?): ChargeFlapStatus?

    fun timeStamp(status: VehicleStatus?): Long
}
