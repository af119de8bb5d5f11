package com.ixtatia.mycar.carstatus.domain.carstatus

import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilitiesStatus
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

/**
 * Everything known about the selected vehicle at one moment (CarStatusManagerImpl combines it).
 */
data class CarStatus(
    val vehicleStatus: MappedVehicleStatus,
    val vehicleInfo: VehicleInfo,
    val capabilities: Capabilities?,
    val commandCapabilities: CommandCapabilitiesStatus?,
    val serviceIdStatus: ServiceIdStatus?,
)
