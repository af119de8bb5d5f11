/*
 * Maps one backend Ldsso document to LdssoUserAgreement.
 */
package com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseLDSSOInner
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.acceptanceStateOf

/**
 * Maps a document of the login system as the backend sends it.
 */
internal object LdssoUserAgreementMapper {
    /**
     * Fills only identity, acceptance, consent and position: missing strings become empty, missing
     * consent false and missing position -1. countryCode, file path, content and content type keep
     * their defaults for the caller to set.
     */
    fun mapToDomain(input: ApiAgreementsResponseLDSSOInner) = LdssoUserAgreement(
        documentId = input.documentId.orEmpty(),
        originalUrl = input.href.orEmpty(),
        documentVersion = input.version,
        displayName = input.displayName,
        documentLocale = input.documentLocale.orEmpty(),
        acceptedByUser = acceptanceStateOf(input.acceptanceState),
        implicitConsent = input.implicitConsent ?: false,
        position = input.position ?: -1
    )
}
