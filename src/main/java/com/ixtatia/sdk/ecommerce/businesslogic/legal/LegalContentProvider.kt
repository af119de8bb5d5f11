package com.ixtatia.sdk.ecommerce.businesslogic.legal

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.legal.LegalDocumentType
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

/**
 * Provider to retrieve static html legal document and the asct link.
 */
interface LegalContentProvider {
    /**
     * Requests the static html content of a legal document.
     *
     * @param legalDocumentType LegalDocumentType Defines the document type
     * @return Deferred<String> future with the associated html content
     */
    fun getLegalHtmlContentAsync(legalDocumentType: LegalDocumentType): Deferred<String>

    /**
     * Loads the asct link if the feature is enabled and publishes the result to [asctLinkFlow].
     */
    fun loadAsctLinkIfRequired()

    /**
     * Latest asct link state. A successful null value means no link should be shown.
     */
    val asctLinkFlow: StateFlow<FetchState<String?>>
}
