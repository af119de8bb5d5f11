/*
 * Maps the backend's assignment precondition response into the domain error
 * AssignmentPreconditionError.
 */
package com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAssignmentPreconditionResponse
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentPreconditionError

internal object ApiAssignmentPreconditionErrorMapper :
    ApiToDomainMapper<ApiAssignmentPreconditionResponse, AssignmentPreconditionError> {
    override fun mapToDomain(input: ApiAssignmentPreconditionResponse) = AssignmentPreconditionError(
        vin = input.vin,
        assignmentType = input.assignmentType.toDomain(),
        termsOfUseRequired = input.termsOfUseRequired ?: false,
        mercedesMePinRequired = input.mercedesMePinRequired ?: false,
        salesDesignation = input.salesDesignation,
        baumuster = input.baumuster,
        baumusterDescription = input.baumusterDescription
    )
}
