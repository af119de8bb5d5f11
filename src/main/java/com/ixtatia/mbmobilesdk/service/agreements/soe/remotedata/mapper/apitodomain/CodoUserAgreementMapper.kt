/*
 * Converts one CODO document entry of the agreements response into a SoeUserAgreement. Most fields
 * are copied as they are; the locale, the acceptance state and the content type are derived.
 */
package com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseCODOInner
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.acceptanceStateOf
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.contentTypeOf
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

/**
 * Maps a document of the terms of use of the connected services as the backend sends it.
 */
internal object CodoUserAgreementMapper {
    /**
     * A missing documentLocale becomes an empty string. The acceptance state comes from the API
     * enum constant's name through acceptanceStateOf. The href is read twice: it becomes
     * originalUrl unchanged, and contentTypeOf uses it to pick the content type.
     */
    fun mapToDomain(input: ApiAgreementsResponseCODOInner) = SoeUserAgreement(
        documentId = input.documentId,
        originalUrl = input.href,
        documentVersion = input.version,
        displayOrder = input.position,
        displayName = input.displayName,
        documentLocale = input.documentLocale.orEmpty(),
        acceptedByUser = acceptanceStateOf(input.acceptanceState.name),
        generalUserAgreement = input.isGeneralUserAgreement,
        checkBoxText = input.checkBoxText,
        checkBoxTextKey = input.checkBoxTextKey,
        titleText = input.titleText,
        contentType = contentTypeOf(input.href),
        isOnboardingRelevant = input.isOnboardingRelevant
    )
}
