/*
 * Public contract for content calls, where each result is an Either holding either the value or an
 * EcomClientFailure.
 */
package com.ixtatia.sdk.ecommerce.network.services.content

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.egui.EguiResponse
import com.ixtatia.sdk.ecommerce.models.legal.LegalDocumentType
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

interface CpasContentService {
    /**
     * Only this call takes its locale from the caller; the other two take none.
     */
    suspend fun getTranslations(locale: String): Either<Map<String, Any>, EcomClientFailure>
    suspend fun getEGui(): Either<EguiResponse, EcomClientFailure>
    suspend fun getLegalTemplate(legalDocumentType: LegalDocumentType): Either<String, EcomClientFailure>
}
