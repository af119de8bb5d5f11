package mercedesbenz.feature.legal.implementation

import mercedesbenz.feature.common.registration.model.DisplayableAgreementCaption
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCheckbox

/**
 * Keeps which checkboxes of the terms of use the user ticked.
 */
interface ToasAcceptanceStateHandler {

    /** Starts over with these texts, nothing ticked. */
    fun initialize(toasCaptions: List<DisplayableAgreementCaption>, toasCheckboxes: List<DisplayableAgreementCheckbox>)

    /** Ticks or unticks the checkbox of this index. */
    fun setAcceptance(checkboxId: Int, accepted: Boolean)

    /** True when every mandatory checkbox is ticked. */
    fun allMandatoryApproved(): Boolean

    /** The documents the user accepts: those of the captions and of the ticked checkboxes, each once. */
    fun getAcceptedDocumentIds(): List<String>
}
