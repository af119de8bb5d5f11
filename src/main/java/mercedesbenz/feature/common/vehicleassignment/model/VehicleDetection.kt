package mercedesbenz.feature.common.vehicleassignment.model

import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentType
import kotlinx.parcelize.Parcelize

/**
 * A vehicle found for an assignment (by QR code or VAC) that the user confirms before it is
 * assigned, with the preconditions still missing.
 */
@Parcelize
data class VehicleDetection(
    val finOrVin: String,
    val vehicleModel: String? = null,
    val qrLink: String? = null,
    val vac: String? = null,
    val preconditions: AssignmentPreconditions? = null,
    val assignmentType: AssignmentType = AssignmentType.UNKNOWN,
    val validated: Boolean = false,
    val hasError: Boolean = false
) : Parcelable
