/*
 * Wraps a VAC string into the confirm-assignment request body.
 */
package com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.domainToApi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiConfirmVacAssignmentRequest

internal object ApiConfirmVacAssignmentRequestMapper {
    /**
     * The vac is passed unchanged, with no trimming or checks.
     */
    fun mapToDomain(vac: String) = ApiConfirmVacAssignmentRequest(vac = vac)
}
