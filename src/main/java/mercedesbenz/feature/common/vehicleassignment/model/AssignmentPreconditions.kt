package mercedesbenz.feature.common.vehicleassignment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user still has to do before a vehicle can be assigned.
 */
@Parcelize
data class AssignmentPreconditions(
    val termsAccepted: Boolean,
    val mePinRequired: Boolean
) : Parcelable {
    val anyPreconditionMissing: Boolean
        get() = !termsAccepted || mePinRequired
}
