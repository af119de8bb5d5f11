/*
 * Converts between the stored UserAgreement row and the CustomUserAgreement domain model in both
 * directions. Reading replaces absent nullable columns with fixed defaults and turns stored enum
 * names back into constants through safeEnumValueOf, falling back to UNKNOWN. Writing stores each
 * enum by its name, so a row written by mapToEntity reads back to the same constants.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreement

/**
 * Mapper for Custom User Agreements
 */
object CustomUserAgreementMapper : EntityMapper<CustomUserAgreement, UserAgreement> {
    /**
     * A null url, locale, country code or app id becomes an empty string, a null display order
     * becomes -1 and a null implicit consent becomes false; for example, acceptedByUser "bogus"
     * yields AgreementAcceptanceState.UNKNOWN.
     */
    override fun mapToDomain(entity: UserAgreement): CustomUserAgreement = with(entity) {
        CustomUserAgreement(
            documentId = documentId,
            originalUrl = url ?: "",
            documentVersion = documentVersion,
            displayName = displayName,
            documentLocale = (locale ?: ""),
            countryCode = (countryCode ?: ""),
            filePath = filePath,
            acceptedByUser = acceptedByUser?.safeEnumValueOf<AgreementAcceptanceState>()
                ?: AgreementAcceptanceState.UNKNOWN,
            appId = (appId ?: ""),
            displayOrder = displayOrder ?: -1,
            category = category,
            displayLocation = displayLocation,
            implicitConsent = implicitConsent ?: false,
            null,
            contentType = contentType?.safeEnumValueOf<UserAgreementContentType>() ?: UserAgreementContentType.UNKNOWN
        )
    }

    /**
     * Writes enums as their constant names, the form mapToDomain parses, and takes subsystem from
     * the domain object.
     */
    override fun mapToEntity(domain: CustomUserAgreement): UserAgreement = with(domain) {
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
            appId = appId,
            displayOrder = displayOrder,
            category = category,
            displayLocation = displayLocation,
            implicitConsent = implicitConsent
        )
    }

    /**
     * Resolves the enum constant with this name, logging and returning null if there is none.
     */
    private inline fun <reified T : Enum<T>> String.safeEnumValueOf(): T? =
        try {
            // Matching is by exact constant name, so case must agree; enumValueOf throws
            // IllegalArgumentException for an unknown name.
            enumValueOf<T>(this)
        } catch (e: Exception) {
            MBLoggerKit.e("Safe enum value didn't find value with $this for ${T::class.java.simpleName}")
            // Returning null lets each caller choose its own fallback through the elvis operator
            // instead of failing the whole mapping.
            null
        }
}
