package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleResponseSalesRelatedInformationAmenity
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleResponseUserManual
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AuthorizationType
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleAmenity
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleConnectivity
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleSegment
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual

/** The model name of the vehicle, from its sales data. */
internal fun ApiVehicleResponse.getModelFromApiVehicle(): String? =
    salesRelatedInformation.baumuster?.baumusterDescription

/** Maps the connectivity of the backend; a missing value is unknown. */
internal object VehicleConnectivityMapper {
    fun mapToDomain(input: ApiVehicleResponse.VehicleConnectivity?): VehicleConnectivity =
        VehicleConnectivity.entries.firstOrNull { it.name == input?.name } ?: VehicleConnectivity.UNKNOWN
}

/** Maps the segment of the backend. */
internal object VehicleSegmentMapper {
    fun mapToDomain(input: ApiVehicleResponse.VehicleSegment?): VehicleSegment? =
        VehicleSegment.entries.firstOrNull { it.name == input?.name }
}

/** Maps the profile sync support of the backend. */
internal object ProfileSyncSupportMapper {
    fun mapToDomain(input: ApiVehicleResponse.ProfileSyncSupport): ProfileSyncSupport =
        ProfileSyncSupport.entries.firstOrNull { it.name == input.name } ?: ProfileSyncSupport.UNKNOWN
}

/** Maps the authorization type of the backend. */
internal object AuthorizationTypeMapper {
    fun mapToDomain(input: ApiVehicleResponse.AuthorizationType): AuthorizationType? =
        AuthorizationType.entries.firstOrNull { it.name == input.name }
}

/** Maps the paint of the vehicle. */
internal object VehicleAmenityPaintMapper {
    fun mapToDomain(input: ApiVehicleResponseSalesRelatedInformationAmenity) =
        VehicleAmenity(input.code, input.description)
}

/** Maps the upholstery of the vehicle. */
internal object VehicleAmenityUpholsteryMapper {
    fun mapToDomain(input: ApiVehicleResponseSalesRelatedInformationAmenity) =
        VehicleAmenity(input.code, input.description)
}

/** Maps the line of the vehicle. */
internal object VehicleAmenityLineMapper {
    fun mapToDomain(input: ApiVehicleResponseSalesRelatedInformationAmenity) =
        VehicleAmenity(input.code, input.description)
}

/** Maps where the user manual can be read. */
internal object VehicleUserManualMapper {
    fun mapToDomain(input: ApiVehicleResponseUserManual) = VehicleUserManual(input.pdfUrl, input.oomUrl)
}
