/*
 * Maps the SDK's vehicle collection to the app's Vehicles, mapping each direct vehicle and passing
 * fleets unchanged.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles as SdkVehicles

fun SdkVehicles.mapVehicles(isInitial: Boolean = false): Vehicles {
    return Vehicles(map { vehicleInfo -> vehicleInfo.mapVehicleInfo() }, fleets, isUpdated, isInitial)
}
