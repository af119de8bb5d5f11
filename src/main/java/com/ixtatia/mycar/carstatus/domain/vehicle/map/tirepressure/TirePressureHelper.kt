package com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.data.TirePressureStatus
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TirePressureMonitoringType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * The tire pressure status of a vehicle status, read the way the selected vehicle watches its tires
 * (drop indicator or monitoring system, from its capabilities).
 */
class TirePressureHelper(private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider) {

    fun getTirePressureStatus(status: VehicleStatus): TirePressureStatus =
        TirePressureUtils.getTirePressureStatusOfType(status, monitoringType())
            .copy(hasTwinTire = vehicleCapabilitiesProvider.hasTwinTire())

    private fun monitoringType(): TirePressureMonitoringType = when {
        vehicleCapabilitiesProvider.hasTirePressureDropIndicator() -> TirePressureMonitoringType.DROP_INDICATOR
        vehicleCapabilitiesProvider.hasTirePressureMonitoring() -> TirePressureMonitoringType.MONITORING_SYSTEM
        else -> TirePressureMonitoringType.UNKNOWN
    }
}
