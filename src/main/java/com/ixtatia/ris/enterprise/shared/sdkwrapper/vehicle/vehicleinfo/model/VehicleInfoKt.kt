/*
 * Converts the SDK's vehicle info into the app's own VehicleInfo, copying plain fields as they are
 * and sending each nested value through its own map function. Nullable nested values stay null
 * through safe calls.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo as SdkVehicleInfo

fun SdkVehicleInfo.mapVehicleInfo(): VehicleInfo {
    // The first sixteen arguments are positional, so their order must match the constructor's
    // parameters.
    return VehicleInfo(
        vin,
        fin,
        licensePlate,
        model,
        assignmentState?.mapAssignmentPendingState(),
        trustLevel,
        baumuster,
        dealers.map { it.mapVehicleDealer() },
        carline,
        vehicleConnectivity?.mapVehicleConnectivity(),
        vehicleSegment?.mapVehicleSegment(),
        isOwner,
        indicatorImageUrl,
        temporarilyAccessible,
        accessibleUntil,
        profileSyncSupport?.mapProfileSyncSupport(),
        authorizationType = authorizationType?.mapAuthorizationType(),
        paint = paint?.mapVehicleAmenity(),
        upholstery = upholstery?.mapVehicleAmenity(),
        fleetId = fleetId
    )
}
