package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilitySunroofType as SdkCapabilitySunroofType

/**
 * The sunroof type of a vehicle, as the wrapper model gives it.
 */
enum class CapabilitySunroofType {
    ELECTRICAL,
    GLASS,
    PANORAMIC,
    VARIABLE_TRANSPARENCY,
    UNKNOWN;

    companion object {
        /** The constant of this exact name, or null. */
        fun byName(name: String) = map[name]

        private val map = entries.associateBy(CapabilitySunroofType::name)
    }
}

/** Maps the SDK's constant to the wrapper's of the same name. */
fun SdkCapabilitySunroofType.mapToWrapperModel(): CapabilitySunroofType = when (this) {
    SdkCapabilitySunroofType.ELECTRICAL -> CapabilitySunroofType.ELECTRICAL
    SdkCapabilitySunroofType.GLASS -> CapabilitySunroofType.GLASS
    SdkCapabilitySunroofType.PANORAMIC -> CapabilitySunroofType.PANORAMIC
    SdkCapabilitySunroofType.VARIABLE_TRANSPARENCY -> CapabilitySunroofType.VARIABLE_TRANSPARENCY
    SdkCapabilitySunroofType.UNKNOWN -> CapabilitySunroofType.UNKNOWN
}
