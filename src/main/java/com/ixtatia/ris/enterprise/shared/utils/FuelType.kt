package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityFuelType

/**
 * The drive of a vehicle, from its capabilities.
 */
enum class FuelType {
    COMBUSTION,
    ELECTRIC,
    PLUGIN,
    HYBRID,
    GAS,
    FUEL_CELL,
    UNKNOWN;

    companion object {
        /**
         * The electric vehicle type decides where the vehicle has one (battery, plug-in or hybrid);
         * else its fuels do: hydrogen, natural gas, electricity alone, or diesel or petrol.
         */
        fun convertToType(
            fuelTypes: List<CapabilityFuelType>?,
            electricVehicleType: CapabilityElectricVehicleType?,
        ): FuelType = when (electricVehicleType) {
            CapabilityElectricVehicleType.BATTERY -> ELECTRIC
            CapabilityElectricVehicleType.PLUGIN -> PLUGIN
            CapabilityElectricVehicleType.HYBRID -> HYBRID
            else -> when {
                fuelTypes.isNullOrEmpty() -> UNKNOWN
                CapabilityFuelType.HYDROGEN in fuelTypes -> FUEL_CELL
                CapabilityFuelType.NATURAL_GAS in fuelTypes -> GAS
                fuelTypes.all { it == CapabilityFuelType.ELECTRIC } -> ELECTRIC
                CapabilityFuelType.DIESEL in fuelTypes || CapabilityFuelType.GASOLINE in fuelTypes -> COMBUSTION
                else -> UNKNOWN
            }
        }
    }
}

/** The drives with an electric motor: battery electric, plug-in hybrid and hybrid. */
val ELECTRIC_OR_HYBRID_FUEL_TYPES: List<FuelType> = listOf(FuelType.ELECTRIC, FuelType.PLUGIN, FuelType.HYBRID)
