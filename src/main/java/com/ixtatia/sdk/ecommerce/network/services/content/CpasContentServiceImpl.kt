/*
 * Implements the content service by delegating to BaseService, whose loadSimpleData and loadData
 * helpers turn each api call into an Either. Translations use the locale that the caller passes to
 * loadSimpleData. The eGui and legal template calls use loadData, whose block receives a locale
 * from the helper and ignores its second argument.
 */
package com.ixtatia.sdk.ecommerce.network.services.content

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.models.egui.EguiResponse
import com.ixtatia.sdk.ecommerce.models.legal.LegalDocumentType
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.BaseService

@Suppress("UNUSED")
internal class CpasContentServiceImpl(
    override val serviceLayerProvider: ServiceLayerProvider,
    baseService: BaseService
) : CpasContentService, BaseService by baseService {
    override suspend fun getTranslations(
        locale: String
    ): Either<Map<String, Any>, EcomClientFailure> = loadSimpleData {
        api.getTranslations(locale)
    }

    /**
     * Leaves the assortment at the api default, CONNECT.
     */
    override suspend fun getEGui(): Either<EguiResponse, EcomClientFailure> = loadData { locale, _ ->
        api.getEgui(locale = locale)
    }

    /**
     * The document type's documentName picks the template, and loadData supplies the locale.
     */
    override suspend fun getLegalTemplate(
        legalDocumentType: LegalDocumentType
    ): Either<String, EcomClientFailure> = loadData { locale, _ ->
        api.getLegalTemplate(legalDocumentType.documentName, locale = locale)
    }
}
