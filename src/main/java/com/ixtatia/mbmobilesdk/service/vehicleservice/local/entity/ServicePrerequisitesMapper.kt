/*
 * Maps Prerequisite to and from the flat ServicePrerequisites row, which carries only the missing
 * data type and four texts. Every other Prerequisite field is left to its defaults on read and is
 * not stored. finOrVin is never set here, so callers must assign it before saving.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite

internal object ServicePrerequisitesMapper : EntityMapper<Prerequisite, ServicePrerequisites> {
    override fun mapToDomain(entity: ServicePrerequisites): Prerequisite = with(entity) {
        Prerequisite(
                missingDataType = missingDataType?.let {
                    try {
                        // An unmatched stored name is logged and mapped to null instead of
                        // throwing.
                        MissingDataType.valueOf(it)
                    } catch (e: Exception) {
                        MBLoggerKit.e("Safe enum value didn't find value with ${missingDataType} for MissingDataType")
                        null
                    }
                },
                title = title,
                description = description,
                legalTitle= legalTitle,
                legalText = legalText)
    }

    override fun mapToEntity(domain: Prerequisite): ServicePrerequisites = with(domain) {
        // A null type is written as an empty string. Read back, valueOf fails on it, so it is
        // logged and becomes null again.
        ServicePrerequisites(missingDataType = missingDataType?.name ?: "",
                title = title,
                description = description,
                legalTitle = legalTitle,
                legalText = legalText)
    }
}
