package mercedesbenz.feature.common.vehicleassignment.model

import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentType

/**
 * A vehicle assigned by QR code, or found by one but still missing [preconditions] ([hasError]).
 */
data class QrAssignmentEvent(
    val finOrVin: String,
    val qrCode: String,
    val assignmentType: AssignmentType,
    val preconditions: AssignmentPreconditions?,
    val vehicleModelName: String? = null,
    val hasError: Boolean = false
)
