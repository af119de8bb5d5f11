package mercedesbenz.feature.legal.tou.codo.presentation.data

/**
 * A link to a document: the text shown and the id of the document it opens.
 */
data class ToUAgreementTextLink(
    val documentId: String,
    val clickableText: String,
)
