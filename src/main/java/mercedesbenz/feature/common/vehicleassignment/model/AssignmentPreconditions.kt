package mercedesbenz.feature.common.vehicleassignment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user still has to do before a vehicle can be assigned; the assignment flow marks each
 * one done as the user completes it.
 */
@Parcelize
data class AssignmentPreconditions(
    var termsAccepted: Boolean,
    var mePinRequired: Boolean
) : Parcelable {
    companion object {
        /** Nothing left to do: the terms are accepted and no PIN is needed. */
        fun setFulfilled() = AssignmentPreconditions(termsAccepted = true, mePinRequired = false)
    }
}

/** Whether the terms are still to be accepted or a PIN is still to be set. */
val AssignmentPreconditions.anyPreconditionMissing: Boolean
    get() = !termsAccepted || mePinRequired
