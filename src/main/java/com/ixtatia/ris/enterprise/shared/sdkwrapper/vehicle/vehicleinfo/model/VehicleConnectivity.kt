/*
 * Vehicle connectivity kinds, converted to the SDK's connectivity constants.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

//region VehicleConnectivity
enum class VehicleConnectivity {
    NONE,
    UNKNOWN,
    BUILT_IN;

    internal fun mapVehicleConnectivity() =
        when (this) {
            NONE -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleConnectivity.NONE
            UNKNOWN -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleConnectivity.UNKNOWN
            // The SDK spells this constant BUILTIN without an underscore, so the branch is written
            // out instead of looked up by name.
            BUILT_IN -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleConnectivity.BUILTIN
        }
}
//endregion
