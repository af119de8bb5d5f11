package mercedesbenz.feature.common.registration.model

/**
 * A caption of the terms of use as the screens show it: its formatted [text], in which each
 * document of [documentIds] is tagged as "[documentId]name[/documentId]".
 */
data class DisplayableAgreementCaption(
    val text: String,
    val documentIds: List<String>
)
