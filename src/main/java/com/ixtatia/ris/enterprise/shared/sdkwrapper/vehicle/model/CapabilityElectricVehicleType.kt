package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityElectricVehicleType as SdkCapabilityElectricVehicleType

/**
 * The electric vehicle type of a vehicle, as the wrapper model gives it.
 */
enum class CapabilityElectricVehicleType {
    BATTERY,
    PLUGIN,
    HYBRID,
    UNKNOWN;

    companion object {
        /** The constant of this exact name, or null. */
        fun byName(name: String) = map[name]

        private val map = entries.associateBy(CapabilityElectricVehicleType::name)
    }
}

/** Maps the SDK's constant to the wrapper's of the same name. */
fun SdkCapabilityElectricVehicleType.mapToWrapperModel(): CapabilityElectricVehicleType = when (this) {
    SdkCapabilityElectricVehicleType.BATTERY -> CapabilityElectricVehicleType.BATTERY
    SdkCapabilityElectricVehicleType.PLUGIN -> CapabilityElectricVehicleType.PLUGIN
    SdkCapabilityElectricVehicleType.HYBRID -> CapabilityElectricVehicleType.HYBRID
    SdkCapabilityElectricVehicleType.UNKNOWN -> CapabilityElectricVehicleType.UNKNOWN
}
