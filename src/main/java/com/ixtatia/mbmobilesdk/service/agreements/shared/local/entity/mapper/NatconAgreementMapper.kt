/*
 * Converts between the stored UserAgreement row and the NatconUserAgreement domain model in both
 * directions. The agreement text is kept in the entity's titleText column and the domain position
 * in displayOrder. Enum fields are stored as names and parsed back by safeEnumValueOf, with
 * unmatched names read as UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreement

/**
 * Mapper for Natcon User Agreements
 */
object NatconAgreementMapper : EntityMapper<NatconUserAgreement, UserAgreement> {
    /**
     * A null titleText gives empty text, a null mandatory flag gives false and a null display
     * order gives position -1, while language passes through unchanged, null included.
     */
    override fun mapToDomain(entity: UserAgreement): NatconUserAgreement = with(entity) {
        NatconUserAgreement(
            documentId = documentId,
            originalUrl = url ?: "",
            documentVersion = documentVersion,
            displayName = displayName,
            documentLocale = (locale ?: ""),
            countryCode = (countryCode ?: ""),
            filePath = filePath,
            acceptedByUser = acceptedByUser?.safeEnumValueOf<AgreementAcceptanceState>() ?: AgreementAcceptanceState.UNKNOWN,
            text = titleText ?: "",
            mandatory = mandatory ?: false,
            position = displayOrder ?: -1,
            null,
            language = language,
            contentType = contentType?.safeEnumValueOf<UserAgreementContentType>() ?: UserAgreementContentType.UNKNOWN
        )
    }

    /**
     * Text goes into titleText and position into displayOrder, the same columns mapToDomain reads,
     * so a round trip keeps them.
     */
    override fun mapToEntity(domain: NatconUserAgreement): UserAgreement = with(domain) {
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
            subsystem = subsystem.name,
            displayOrder = position,
            mandatory = mandatory,
            language = language,
            titleText = text
        )
    }

    /**
     * Resolves the enum constant with this name, logging and returning null if there is none.
     */
    private inline fun <reified T : Enum<T>> String.safeEnumValueOf(): T? =
        try {
            // Only an exact, case-sensitive constant name resolves; anything else makes
            // enumValueOf throw.
            enumValueOf<T>(this)
        } catch (e: Exception) {
            MBLoggerKit.e("Safe enum value didn't find value with $this for ${T::class.java.simpleName}")
            // Each caller turns this null into UNKNOWN, so a corrupt stored name degrades to that
            // constant rather than an exception.
            null
        }
}
