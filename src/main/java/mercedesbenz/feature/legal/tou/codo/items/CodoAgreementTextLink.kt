package mercedesbenz.feature.legal.tou.codo.items

/**
 * A link to one document under an agreement row's text: [clickableText] opens [documentId].
 */
data class CodoAgreementTextLink(val documentId: String, val clickableText: String)
