/*
 * Maps the QR assignment response into QRAssignment.
 */
package com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiQRAssignmentResponse
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.QRAssignment

internal object ApiQRAssignmentResponseMapper : ApiToDomainMapper<ApiQRAssignmentResponse, QRAssignment> {
    override fun mapToDomain(input: ApiQRAssignmentResponse) =
        QRAssignment(finOrVin = input.vin.orEmpty(), assignmentType = input.assignmentType.toDomain())
}
