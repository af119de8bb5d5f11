package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityRemoteSeatConfig as SdkCapabilityRemoteSeatConfig

/**
 * The remote seat config of a vehicle, as the wrapper model gives it.
 */
enum class CapabilityRemoteSeatConfig {
    EACH_SEAT_INDIVIDUAL,
    ONLY_DRIVER_OR_ALL_SEATS,
    UNKNOWN;

    companion object {
        /** The constant of this exact name, or null. */
        fun byName(name: String) = map[name]

        private val map = entries.associateBy(CapabilityRemoteSeatConfig::name)
    }
}

/** Maps the SDK's constant to the wrapper's of the same name. */
fun SdkCapabilityRemoteSeatConfig.mapToWrapperModel(): CapabilityRemoteSeatConfig = when (this) {
    SdkCapabilityRemoteSeatConfig.EACH_SEAT_INDIVIDUAL -> CapabilityRemoteSeatConfig.EACH_SEAT_INDIVIDUAL
    SdkCapabilityRemoteSeatConfig.ONLY_DRIVER_OR_ALL_SEATS -> CapabilityRemoteSeatConfig.ONLY_DRIVER_OR_ALL_SEATS
    SdkCapabilityRemoteSeatConfig.UNKNOWN -> CapabilityRemoteSeatConfig.UNKNOWN
}
