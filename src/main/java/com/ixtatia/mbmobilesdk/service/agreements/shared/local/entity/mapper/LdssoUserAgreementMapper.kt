/*
 * Converts between the stored UserAgreement row and the LdssoUserAgreement domain model in both
 * directions. The entity's displayOrder column carries the domain position, and acceptance state
 * and content type are kept as enum names. On reading, missing values get fixed defaults and names
 * that match no constant become UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreement

/**
 * Mapper for Ldsso User Agreements
 */
object LdssoUserAgreementMapper : EntityMapper<LdssoUserAgreement, UserAgreement> {
    /**
     * Null url, locale and country code become empty strings, a null display order becomes
     * position -1 and a null implicit consent becomes false; for example, a row with displayOrder
     * 3 yields position 3.
     */
    override fun mapToDomain(entity: UserAgreement): LdssoUserAgreement = with(entity) {
        LdssoUserAgreement(
            documentId = documentId,
            originalUrl = url ?: "",
            documentVersion = documentVersion,
            displayName = displayName,
            documentLocale = (locale ?: ""),
            countryCode = (countryCode ?: ""),
            filePath = filePath,
            acceptedByUser = acceptedByUser?.safeEnumValueOf<AgreementAcceptanceState>() ?: AgreementAcceptanceState.UNKNOWN,
            implicitConsent = implicitConsent ?: false,
            null,
            position = displayOrder ?: -1,
            contentType = contentType?.safeEnumValueOf<UserAgreementContentType>() ?: UserAgreementContentType.UNKNOWN
        )
    }

    /**
     * Position is written back into displayOrder, and enums are stored by their name so
     * mapToDomain can resolve them again.
     */
    override fun mapToEntity(domain: LdssoUserAgreement): UserAgreement = with(domain) {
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
            implicitConsent = implicitConsent
        )
    }

    /**
     * Resolves the enum constant with this name, logging and returning null if there is none.
     */
    private inline fun <reified T : Enum<T>> String.safeEnumValueOf(): T? =
        try {
            // Lookup needs the exact constant name, including case, and throws for any other
            // string.
            enumValueOf<T>(this)
        } catch (e: Exception) {
            MBLoggerKit.e("Safe enum value didn't find value with $this for ${T::class.java.simpleName}")
            // The null is replaced by UNKNOWN at each call site, so a bad stored value never
            // aborts the read.
            null
        }
}
