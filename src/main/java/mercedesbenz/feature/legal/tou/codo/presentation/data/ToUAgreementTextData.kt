package mercedesbenz.feature.legal.tou.codo.presentation.data

/**
 * A checkbox's text and the documents it links to, each shown as a link below the text.
 */
data class ToUAgreementTextData(
    val text: String,
    val hyperLinks: List<ToUAgreementTextLink>? = null,
)
