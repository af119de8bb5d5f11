package com.ixtatia.sdk.ecommerce.models.legal

/**
 * The shop's legal documents, by the name the backend serves them under (`legal/{documentName}`), with the text key
 * of their page's title.
 */
enum class LegalDocumentType(val documentName: String, val phraseKey: String) {
    IMPRINT("imprint", "legal_pageTitle"),
    TERMS_AND_CONDITIONS("termsAndConditions", "legal_termsAndConditions_pageTitle"),
    DATA_PRIVACY("dataPrivacy", "legal_privacy_pageTitle"),
    CANCELLATION_POLICY("cancellationPolicy", "legal_revocation_pageTitle");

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
