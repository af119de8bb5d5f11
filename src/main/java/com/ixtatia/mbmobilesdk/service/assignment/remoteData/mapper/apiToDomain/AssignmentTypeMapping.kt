/*
 * Translates the API assignment type into the domain AssignmentType.
 */
package com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAssignmentPreconditionResponse
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentType

/**
 * Declared on the nullable type, so null maps to UNKNOWN. Each API constant has its own branch.
 */
internal fun ApiAssignmentPreconditionResponse.AssignmentType?.toDomain(): AssignmentType = when (this) {
    ApiAssignmentPreconditionResponse.AssignmentType.OWNER -> AssignmentType.OWNER
    ApiAssignmentPreconditionResponse.AssignmentType.USER -> AssignmentType.USER
    null -> AssignmentType.UNKNOWN
}
