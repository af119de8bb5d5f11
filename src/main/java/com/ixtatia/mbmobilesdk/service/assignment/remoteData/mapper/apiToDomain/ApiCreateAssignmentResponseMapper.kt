/*
 * Maps the create-assignment response into ConnectivityInfo. It translates the connectivity enum
 * constant by constant and copies the VAC capability flags.
 */
package com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateAssignmentResponse
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.ConnectivityInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleConnectivity

internal object ApiCreateAssignmentResponseMapper : ApiToDomainMapper<ApiCreateAssignmentResponse, ConnectivityInfo> {
    /**
     * canReceiveVAC is copied as it is; the other three VAC flags stay nullable.
     */
    override fun mapToDomain(input: ApiCreateAssignmentResponse) = ConnectivityInfo(
        vehicleConnectivity = when (input.vehicleConnectivity) {
            ApiCreateAssignmentResponse.VehicleConnectivity.NONE -> VehicleConnectivity.NONE
            ApiCreateAssignmentResponse.VehicleConnectivity.ADAPTER -> VehicleConnectivity.ADAPTER
            ApiCreateAssignmentResponse.VehicleConnectivity.BUILTIN -> VehicleConnectivity.BUILTIN
        },
        canReceiveVAC = input.canReceiveVAC,
        isRifSupportedForVAC = input.isRifSupportedForVAC,
        isPushNotificationSupportedForVAC = input.isPushNotificationSupportedForVAC,
        canCarReceiveVACs = input.canCarReceiveVACs
    )
}
