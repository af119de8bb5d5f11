/*
 * Converts a terms-of-use document between its domain form and its database row, storing enums by
 * their names and reading them back by name.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper

import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement

/**
 * Maps a document of the general terms of use to its stored row and back.
 */
object ToasAgreementMapper : EntityMapper<ToasUserAgreement, UserAgreement> {
    /**
     * Names that match no enum entry become UNKNOWN, and a null url, locale or country becomes an
     * empty string; for example, a stored contentType of "PDF" gives PDF, while "pdf" gives
     * UNKNOWN. fileContent is not filled here; only filePath comes back.
     */
    override fun mapToDomain(entity: UserAgreement): ToasUserAgreement = with(entity) {
        ToasUserAgreement(
            documentId = documentId,
            originalUrl = url.orEmpty(),
            documentVersion = documentVersion,
            displayName = displayName,
            contentType = UserAgreementContentType.entries.firstOrNull { it.name == contentType } ?: UserAgreementContentType.UNKNOWN,
            documentLocale = locale.orEmpty(),
            countryCode = countryCode.orEmpty(),
            acceptedByUser = AgreementAcceptanceState.entries.firstOrNull { it.name == acceptedByUser } ?: AgreementAcceptanceState.UNKNOWN,
            filePath = filePath
        )
    }

    /**
     * agreementId is left for UserAgreementsMapper to set after this call, and fileContent is not
     * written to the row, so the bytes live only in the file at filePath.
     */
    override fun mapToEntity(domain: ToasUserAgreement): UserAgreement = with(domain) {
        UserAgreement(
            documentId = documentId,
            url = originalUrl,
            documentVersion = documentVersion,
            displayName = displayName,
            locale = documentLocale,
            countryCode = countryCode,
            contentType = contentType.name,
            filePath = filePath,
            acceptedByUser = acceptedByUser.name,
            subsystem = subsystem.name
        )
    }
}
