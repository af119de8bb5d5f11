package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.mapMerchant
import com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState as SdkAssignmentPendingState
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AuthorizationType as SdkAuthorizationType
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport as SdkProfileSyncSupport
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleAmenity as SdkVehicleAmenity
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleConnectivity as SdkVehicleConnectivity
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer as SdkVehicleDealer

/*
 * The SDK's vehicle info parts in the app's model (the way back of the models' own map functions),
 * as mapVehicleInfo needs them.
 */

fun SdkAssignmentPendingState.mapAssignmentPendingState(): AssignmentPendingState = AssignmentPendingState.valueOf(name)

/** The SDK's adapter connectivity is none built in: the app knows none, unknown and built in only. */
fun SdkVehicleConnectivity.mapVehicleConnectivity(): VehicleConnectivity = when (this) {
    SdkVehicleConnectivity.NONE -> VehicleConnectivity.NONE
    SdkVehicleConnectivity.BUILTIN -> VehicleConnectivity.BUILT_IN
    SdkVehicleConnectivity.UNKNOWN, SdkVehicleConnectivity.ADAPTER -> VehicleConnectivity.UNKNOWN
}

fun SdkProfileSyncSupport.mapProfileSyncSupport(): ProfileSyncSupport = ProfileSyncSupport.valueOf(name)

fun SdkAuthorizationType.mapAuthorizationType(): AuthorizationType = AuthorizationType.valueOf(name)

fun SdkVehicleAmenity.mapVehicleAmenity(): VehicleAmenity = VehicleAmenity(code, description)

fun SdkVehicleDealer.mapVehicleDealer(): VehicleDealer = VehicleDealer(
    dealerId = dealerId,
    role = role?.let { DealerRole.valueOf(it.name) },
    updatedAt = updatedAt,
    merchant = merchant?.mapMerchant(),
)
