package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityTirePressureMonitoringType

/**
 * How the vehicle watches its tire pressure: from the wheels' speeds (drop indicator) or with
 * sensors in the tires (monitoring system).
 */
enum class TirePressureMonitoringType {
    DROP_INDICATOR,
    MONITORING_SYSTEM,
    UNKNOWN,
}

fun CapabilityTirePressureMonitoringType.mapTirePressureMonitorType(): TirePressureMonitoringType = when (this) {
    CapabilityTirePressureMonitoringType.TIRE_PRESSURE_DROP_INDICATOR -> TirePressureMonitoringType.DROP_INDICATOR
    CapabilityTirePressureMonitoringType.TIRE_PRESSURE_MONITORING_SYSTEM -> TirePressureMonitoringType.MONITORING_SYSTEM
    CapabilityTirePressureMonitoringType.UNKNOWN -> TirePressureMonitoringType.UNKNOWN
}
