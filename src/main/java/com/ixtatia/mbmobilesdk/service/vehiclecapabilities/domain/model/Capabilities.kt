package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

/** The capabilities of one vehicle: its equipment and its features. */
data class Capabilities(
    val vehicle: VehicleCapabilities? = null,
    val features: VehicleCapabilityFeatures? = null
)
