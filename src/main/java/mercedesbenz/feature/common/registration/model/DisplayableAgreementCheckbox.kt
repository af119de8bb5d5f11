package mercedesbenz.feature.common.registration.model

/**
 * A checkbox of the terms of use as the screens show it: [index] is its position in the loaded
 * list (the id the screens hand back on a tick), [text] its formatted text with the documents of
 * [documentIds] tagged as in [DisplayableAgreementCaption].
 */
data class DisplayableAgreementCheckbox(
    val index: Int,
    val text: String,
    val mandatory: Boolean,
    val documentIds: List<String>
)
