package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentPreconditionError
import mercedesbenz.feature.common.vehicleassignment.model.AssignmentPreconditions
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection

/**
 * The vehicle that an assignment found, with what the user still has to do (accept the terms, set the PIN) before
 * it completes; null when the backend named no vehicle.
 */
fun AssignmentPreconditionError.toVehicleDetection(qrLink: String?, vac: String?, validated: Boolean): VehicleDetection? =
    vin?.takeIf { it.isNotBlank() }?.let { finOrVin ->
        VehicleDetection(
            finOrVin = finOrVin,
            vehicleModel = salesDesignation ?: baumusterDescription,
            qrLink = qrLink,
            vac = vac,
            preconditions = AssignmentPreconditions(
                termsAccepted = !termsOfUseRequired,
                mePinRequired = mercedesMePinRequired
            ),
            assignmentType = assignmentType,
            validated = validated
        )
    }
