package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityFuelType as SdkCapabilityFuelType

/**
 * The fuel type of a vehicle, as the wrapper model gives it.
 */
enum class CapabilityFuelType {
    DIESEL,
    GASOLINE,
    ELECTRIC,
    NATURAL_GAS,
    HYDROGEN,
    UNKNOWN;

    companion object {
        /** The constant of this exact name, or null. */
        fun byName(name: String) = map[name]

        private val map = entries.associateBy(CapabilityFuelType::name)
    }
}

/** Maps the SDK's constant to the wrapper's of the same name. */
fun SdkCapabilityFuelType.mapToWrapperModel(): CapabilityFuelType = when (this) {
    SdkCapabilityFuelType.DIESEL -> CapabilityFuelType.DIESEL
    SdkCapabilityFuelType.GASOLINE -> CapabilityFuelType.GASOLINE
    SdkCapabilityFuelType.ELECTRIC -> CapabilityFuelType.ELECTRIC
    SdkCapabilityFuelType.NATURAL_GAS -> CapabilityFuelType.NATURAL_GAS
    SdkCapabilityFuelType.HYDROGEN -> CapabilityFuelType.HYDROGEN
    SdkCapabilityFuelType.UNKNOWN -> CapabilityFuelType.UNKNOWN
}
