package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleSegment as SdkVehicleSegment

/** The brand segment a vehicle belongs to; the default segment is the plain Mercedes one. */
enum class VehicleSegment {
    DEFAULT,
    AMG,
    MAYBACH,
    EQ,
    SCLASS,
}

/** The SDK's segment in the wrapper model (same names). */
fun SdkVehicleSegment.mapVehicleSegment(): VehicleSegment = VehicleSegment.valueOf(name)

/** The wrapper's segment as the SDK's (same names). */
fun VehicleSegment.mapVehicleSegment(): SdkVehicleSegment = SdkVehicleSegment.valueOf(name)
