/*
 * Converts a PrerequisiteOption to and from CombinedServicePrerequisiteOption, an option row plus
 * its missing-field rows. The CommunicationOption and MissingField values are kept as
 * constant-name strings and looked up again on read. Writing links every missing-field row to its
 * option through one new random prerequisiteOptionId.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.CommunicationOption
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingField
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteOption
import java.util.UUID

internal object ServicePrerequisiteOptionMapper : EntityMapper<PrerequisiteOption, CombinedServicePrerequisiteOption> {
    override fun mapToDomain(entity: CombinedServicePrerequisiteOption): PrerequisiteOption =
        with(entity) {
            PrerequisiteOption(
                    name = servicePrerequisiteOption.name?.let {
                        try {
                            CommunicationOption.valueOf(it)
                        } catch (e: Exception) {
                            MBLoggerKit.e("Safe enum value didn't find value with $it for CommunicationOption")
                            null
                        }
                    },
                    missingField = missingFields.map {
                        // map keeps the list length, so a null or unknown stored value stays in
                        // the list as a null entry instead of being dropped.
                        it.value?.let { value ->
                            try {
                                MissingField.valueOf(value)
                            } catch (e: Exception) {
                                MBLoggerKit.e("Safe enum value didn't find value with $value for MissingField")
                                null
                            }
                        }
                    })
        }

    override fun mapToEntity(domain: PrerequisiteOption): CombinedServicePrerequisiteOption =
        with(domain) {
            // A fresh id is made per call. ServicePrerequisiteMapper later sets only
            // prerequisiteId on the result, so this id is kept.
            val prerequisiteOptionId = UUID.randomUUID().toString()

            // A null option name is written as an empty string. On read this matches no constant,
            // so it is logged and returns as null.
            CombinedServicePrerequisiteOption(
                    servicePrerequisiteOption = ServicePrerequisiteOption(name?.name ?: "")
                            .apply { this.prerequisiteOptionId = prerequisiteOptionId },
                    missingFields = missingField.filterNotNull().map {
                        // The filterNotNull above drops the null entries that reading can produce,
                        // so for example [A, null] is saved as a single row.
                        ServicePrerequisiteMissingField(it.name).apply {
                            this.prerequisiteOptionId = prerequisiteOptionId
                        }
                    })
        }
}
