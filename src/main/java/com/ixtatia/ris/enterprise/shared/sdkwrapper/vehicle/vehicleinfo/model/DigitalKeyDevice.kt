package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityDigitalKeyDevice

/**
 * The phones whose digital car key the vehicle takes.
 */
enum class DigitalKeyDevice {
    GOOGLE,
    SAMSUNG,
    APPLE,
    UNKNOWN,
}

/** The devices of the SDK's list in the wrapper model; null when the vehicle sent none. */
fun List<CapabilityDigitalKeyDevice>?.mapDigitalKeyDeviceList(): List<DigitalKeyDevice>? = this?.map {
    when (it) {
        CapabilityDigitalKeyDevice.GOOGLE -> DigitalKeyDevice.GOOGLE
        CapabilityDigitalKeyDevice.SAMSUNG -> DigitalKeyDevice.SAMSUNG
        CapabilityDigitalKeyDevice.APPLE -> DigitalKeyDevice.APPLE
        CapabilityDigitalKeyDevice.UNKNOWN -> DigitalKeyDevice.UNKNOWN
    }
}
