/*
 * Builds the domain VehicleInfo from the backend vehicle response and fills fixed defaults where
 * the API omits values. These defaults are an empty string for licensePlate and baumuster, 0 for
 * trustLevel, false for the owner and temporary-access flags, and an empty dealer list. Nested
 * parts are handed to dedicated mappers, and optional ones are mapped only when present.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleResponse
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.utils.extensions.toDate

internal object VehicleInfoMapper {

    /**
     * fleetId is not part of the response; callers pass it, and it defaults to null.
     * salesRelatedInformation is read without a safe call, so the response must always carry it.
     */
    fun mapToDomain(input: ApiVehicleResponse, fleetId: Int? = null): VehicleInfo =
        VehicleInfo(
            vin = input.vin,
            fin = input.fin,
            licensePlate = input.licensePlate ?: "",
            model = input.getModelFromApiVehicle(),
            trustLevel = input.trustLevel ?: 0,
            baumuster = input.salesRelatedInformation.baumuster?.baumuster ?: "",
            dealers = input.dealers?.items?.map { VehicleDealerMapper.mapToDomain(it) } ?: listOf(),
            carline = input.carline,
            vehicleConnectivity = VehicleConnectivityMapper.mapToDomain(input.vehicleConnectivity),
            canReceiveVAC = input.canReceiveVAC,
            vehicleSegment = VehicleSegmentMapper.mapToDomain(input.vehicleSegment),
            isOwner = input.isOwner ?: false,
            indicatorImageUrl = input.indicatorImageUrl,
            temporarilyAccessible = input.isTemporarilyAccessible ?: false,
            accessibleUntil = input.accessibleUntil?.toDate(),
            profileSyncSupport = input.profileSyncSupport?.let { ProfileSyncSupportMapper.mapToDomain(it) },
            authorizationType = input.authorizationType?.let { AuthorizationTypeMapper.mapToDomain(it) },
            paint = input.salesRelatedInformation.paint?.let { VehicleAmenityPaintMapper.mapToDomain(it) },
            upholstery = input.salesRelatedInformation.upholstery?.let { VehicleAmenityUpholsteryMapper.mapToDomain(it) },
            line = input.salesRelatedInformation.line?.let { VehicleAmenityLineMapper.mapToDomain(it) },
            fleetId = fleetId,
            userManual = input.userManual?.let { VehicleUserManualMapper.mapToDomain(it) }
        )
}
