package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The provider whose contract the wizard's contract assignment step signs: a charging contract or a
 * Vodafone contract. Passed to the sign-up screen in its arguments.
 */
@Parcelize
enum class ContractAssignmentType : Parcelable {
    CHARGING,
    VODAFONE
}
