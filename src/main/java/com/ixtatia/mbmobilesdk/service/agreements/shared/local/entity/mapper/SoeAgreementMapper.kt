/*
 * Converts between the stored UserAgreement row and the SoeUserAgreement domain model in both
 * directions. Unlike the other agreement mappers, a missing display order reads as 0 rather than
 * -1, and title is set to null on every read. Enum fields are stored by name and parsed back by
 * safeEnumValueOf, where unknown names become UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

object SoeAgreementMapper : EntityMapper<SoeUserAgreement, UserAgreement> {
    /**
     * Null url, locale and country code become empty strings and a null general-agreement flag
     * becomes false; checkbox text, its key and titleText pass through as stored, null included.
     */
    override fun mapToDomain(entity: UserAgreement): SoeUserAgreement = with(entity) {
        SoeUserAgreement(
            documentId = documentId,
            originalUrl = url ?: "",
            documentVersion = documentVersion,
            displayOrder = displayOrder ?: 0,
            displayName = displayName,
            documentLocale = locale ?: "",
            countryCode = countryCode ?: "",
            title = null,
            filePath = filePath,
            acceptedByUser = acceptedByUser?.safeEnumValueOf<AgreementAcceptanceState>()
                ?: AgreementAcceptanceState.UNKNOWN,
            generalUserAgreement = generalUserAgreement ?: false,
            checkBoxText = checkboxText,
            checkBoxTextKey = checkboxTextKey,
            titleText = titleText,
            contentType = contentType?.safeEnumValueOf<UserAgreementContentType>() ?: UserAgreementContentType.UNKNOWN
        )
    }

    /**
     * Note the spelling change between checkBoxText on the domain side and checkboxText on the
     * entity side; isOnboardingRelevant is written here as well.
     */
    override fun mapToEntity(domain: SoeUserAgreement): UserAgreement = with(domain) {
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
            displayOrder = displayOrder,
            generalUserAgreement = generalUserAgreement,
            checkboxText = checkBoxText,
            checkboxTextKey = checkBoxTextKey,
            titleText = titleText,
            isOnboardingRelevant = isOnboardingRelevant
        )
    }

    /**
     * Resolves the enum constant with this name, logging and returning null if there is none.
     */
    private inline fun <reified T : Enum<T>> String.safeEnumValueOf(): T? =
        try {
            // The name must match a constant exactly, case included; otherwise enumValueOf throws
            // IllegalArgumentException.
            enumValueOf<T>(this)
        } catch (e: Exception) {
            MBLoggerKit.e("Safe enum value didn't find value with $this for ${T::class.java.simpleName}")
            // The logged null falls back to AgreementAcceptanceState.UNKNOWN or
            // UserAgreementContentType.UNKNOWN at the call site.
            null
        }
}
