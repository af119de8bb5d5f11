package mercedesbenz.feature.legal.implementation

import mercedesbenz.feature.common.registration.model.DisplayableAgreementCaption
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCheckbox

/**
 * A caption's documents count as accepted with the terms (a caption has nothing to tick), so
 * accepting leaves no document of the terms unaccepted.
 */
class ToasAcceptanceStateHandlerImpl : ToasAcceptanceStateHandler {

    private var captions = emptyList<DisplayableAgreementCaption>()
    private var checkboxes = emptyList<DisplayableAgreementCheckbox>()
    private val ticked = mutableSetOf<Int>()

    override fun initialize(toasCaptions: List<DisplayableAgreementCaption>, toasCheckboxes: List<DisplayableAgreementCheckbox>) {
        captions = toasCaptions
        checkboxes = toasCheckboxes
        ticked.clear()
    }

    override fun setAcceptance(checkboxId: Int, accepted: Boolean) {
        if (accepted) ticked += checkboxId else ticked -= checkboxId
    }

    override fun allMandatoryApproved() = checkboxes.filter { it.mandatory }.all { it.index in ticked }

    override fun getAcceptedDocumentIds() =
        (captions.flatMap { it.documentIds } + checkboxes.filter { it.index in ticked }.flatMap { it.documentIds }).distinct()
}
