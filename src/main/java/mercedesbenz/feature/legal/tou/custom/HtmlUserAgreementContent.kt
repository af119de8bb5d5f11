package mercedesbenz.feature.legal.tou.custom

/**
 * The HTML of an agreement document: its display name, its bytes (UTF-8) and the stored file.
 */
class HtmlUserAgreementContent(
    val displayName: String?,
    val htmlContent: ByteArray,
    val filePath: String?
)
