/*
 * Converts the check-assignment response into the list of steps the vehicle still misses.
 */
package com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCheckAssignmentResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCheckAssignmentStep
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep

internal object ApiCheckAssignmentResponseMapper : ApiToDomainMapper<ApiCheckAssignmentResponse, List<MissingAssignmentStep>> {
    /**
     * A null missingSteps list maps to an empty list. Order and duplicates are kept as the
     * response sends them.
     */
    override fun mapToDomain(input: ApiCheckAssignmentResponse) = input.missingSteps.orEmpty().map {
        // This when has no else branch, so a new ApiCheckAssignmentStep constant will not compile
        // until it gets a domain counterpart here.
        when (it) {
            ApiCheckAssignmentStep.VAC -> MissingAssignmentStep.VAC
            ApiCheckAssignmentStep.TERMS_OF_USE -> MissingAssignmentStep.TERMS_OF_USE
            ApiCheckAssignmentStep.PIN -> MissingAssignmentStep.PIN
            ApiCheckAssignmentStep.SERVICE_ACTIVATION -> MissingAssignmentStep.SERVICE_ACTIVATION
            ApiCheckAssignmentStep.IDENTITY_CHECK -> MissingAssignmentStep.IDENTITY_CHECK
        }
    }
}
