package com.ixtatia.ris.enterprise.mymap.data.remote

import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Takes the selected vehicle's status updates and hands each on as an event.
 */
interface VehicleStatusDelegate {

    val vehicleStatusUpdateEvent: MutableLiveEvent<VehicleStatus>

    fun onVehicleStatusUpdate(status: VehicleStatus)
}
