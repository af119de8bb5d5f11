package com.ixtatia.sdk.ecommerce.models.legal

/**
 * The shop's legal documents, by the name the backend serves them under (`legal/{documentName}`).
 */
enum class LegalDocumentType(val documentName: String) {
    IMPRINT("imprint"),
    TERMS_AND_CONDITIONS("termsAndConditions"),
    DATA_PRIVACY("dataPrivacy"),
    CANCELLATION_POLICY("cancellationPolicy");

    companion object {
        /**
         * The document a link or a document name points at: its last path segment is the document's
         * name; null for any other link.
         */
        fun fromUrl(url: String): LegalDocumentType? {
            val name = url.substringBefore('?').trimEnd('/').substringAfterLast('/')
            return entries.firstOrNull { it.documentName == name }
        }
    }
}
