package com.ixtatia.mbmobilesdk.service.assignment.domain.model

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * The backend refused an assignment because preconditions are missing (HTTP 412); it names the
 * vehicle and what the user has to provide.
 */
data class AssignmentPreconditionError(
    val vin: String?,
    val assignmentType: AssignmentType,
    val termsOfUseRequired: Boolean,
    val mercedesMePinRequired: Boolean,
    val salesDesignation: String?,
    val baumuster: String?,
    val baumusterDescription: String?
) : RequestError
