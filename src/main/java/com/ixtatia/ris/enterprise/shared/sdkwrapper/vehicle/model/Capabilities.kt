package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.ris.enterprise.shared.utils.FuelType

data class Capabilities(
    val vehicle: VehicleCapabilities?,
    val features: VehicleCapabilityFeatures?
) {
    val fuelType
        get() = FuelType.convertToType(
            vehicle?.fuelTypes,
            vehicle?.electricVehicleType,
        )

    /**
     * False when fuel types are absent; otherwise true for every converted type except combustion,
     * gas and hybrid.
     */
    val isHighVoltageBattery
        get() = listOf(FuelType.COMBUSTION, FuelType.GAS, FuelType.HYBRID).let { nonElectricTypes ->
            vehicle?.fuelTypes != null && FuelType.convertToType(
                vehicle.fuelTypes,
                vehicle.electricVehicleType,
            ).let { it !in nonElectricTypes }
        }
}
