/*
 * Holds the mapped vehicle capabilities and feature flags, and derives a fuel type and a
 * high-voltage battery flag from the vehicle's fuel data on each read.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.ris.enterprise.shared.utils.FuelType

data class Capabilities(
    val vehicle: VehicleCapabilities?,
    val features: VehicleCapabilityFeatures?
) {
    /**
     * Recomputed on every access; a null vehicle passes nulls into the conversion.
     */
    val fuelType
        get() = FuelType.convertToType(
            vehicle?.fuelTypes,
            vehicle?.electricVehicleType,
        )

    /**
     * True only when fuel types are present and the converted type is not combustion, gas or
     * hybrid; null fuel types give false.
     */
    val isHighVoltageBattery
        get() = listOf(FuelType.COMBUSTION, FuelType.GAS, FuelType.HYBRID).let { nonElectricTypes ->
            vehicle?.fuelTypes != null && FuelType.convertToType(
                vehicle.fuelTypes,
                vehicle.electricVehicleType,
            ).let { it !in nonElectricTypes }
        }
}

/** The SDK's capabilities in the wrapper model: vehicle capabilities and feature flags, each mapped when present. */
fun com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities.mapCapabilities(): Capabilities =
    Capabilities(
        vehicle = vehicle?.mapVehicleCapabilities(),
        features = features?.mapToVehicleCapabilityFeatures(),
    )
