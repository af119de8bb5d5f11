/*
 * Converts a Prerequisite domain model to and from CombinedServicePrerequisite, the stored form
 * that groups one ServicePrerequisite row with its category, option and checkbox rows. Reading
 * turns the stored strings back into enums and hands options and checkboxes to their own mappers.
 * Writing does the reverse and ties every child row to its parent through one shared
 * prerequisiteId made for that call.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Checkbox
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteOption
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteStatus
import java.util.UUID

internal object ServicePrerequisiteMapper : EntityMapper<Prerequisite, CombinedServicePrerequisite> {

    override fun mapToDomain(entity: CombinedServicePrerequisite): Prerequisite =
            with(entity) {
                // Enums are stored by constant name. An unknown name makes valueOf throw, which is
                // logged and turned into null, so one bad value does not fail the whole read.
                Prerequisite(missingDataType = servicePrerequisite.missingDataType?.let {
                    try {
                        MissingDataType.valueOf(it)
                    } catch (e: Exception) {
                        MBLoggerKit.e("Safe enum value didn't find value with $it for MissingDataType")
                        null
                    }
                },
                        status = servicePrerequisite.status?.let {
                            // Same lookup as missingDataType: a stored status with no matching
                            // PrerequisiteStatus constant is logged and comes back as null.
                            try {
                                PrerequisiteStatus.valueOf(it)
                            } catch (e: Exception) {
                                MBLoggerKit.e("Safe enum value didn't find value with $it for PrerequisiteStatus")
                                null
                            }
                        },
                        title = servicePrerequisite.title,
                        serviceDetailsTitle = servicePrerequisite.serviceDetailsTitle,
                        description = servicePrerequisite.description,
                        serviceDetailsDescription = servicePrerequisite.serviceDetailsDescription,
                        serviceDetailsBannerUrl = servicePrerequisite.serviceDetailsBannerUrl,
                        serviceDetailsDarkModeBannerUrl = servicePrerequisite.serviceDetailsDarkModeBannerUrl,
                        legalTitle = servicePrerequisite.legalTitle,
                        legalText = servicePrerequisite.legalText,
                        linkoutUrl = servicePrerequisite.linkoutUrl,
                        videoUrl = servicePrerequisite.videoUrl,
                        checkboxText = servicePrerequisite.checkboxText,
                        paymentId = servicePrerequisite.paymentId,
                        categories = categories.map { it.category },
                        options = options.map { ServicePrerequisiteOptionMapper.mapToDomain(it) },
                        checkboxes = checkboxes.map { ServicePrerequisiteCheckboxMapper.mapToDomain(it) })
            }

    override fun mapToEntity(domain: Prerequisite): CombinedServicePrerequisite =
            with(domain) {
                // A new random id is made on every call, so mapping the same Prerequisite twice
                // gives two unrelated sets of rows. The id is set after construction on the parent
                // and on each child, and this shared value is what links them.
                val prerequisiteId = UUID.randomUUID().toString()

                CombinedServicePrerequisite(
                        servicePrerequisite = ServicePrerequisite(
                                missingDataType = missingDataType?.name,
                                status = status?.name,
                                title = title,
                                serviceDetailsTitle = serviceDetailsTitle,
                                description = description,
                                serviceDetailsDescription = serviceDetailsDescription,
                                serviceDetailsBannerUrl = serviceDetailsBannerUrl,
                                serviceDetailsDarkModeBannerUrl = serviceDetailsDarkModeBannerUrl,
                                legalTitle = legalTitle,
                                legalText = legalText,
                                linkoutUrl = linkoutUrl,
                                videoUrl = videoUrl,
                                checkboxText = checkboxText,
                                paymentId = paymentId
                        ).apply { this.prerequisiteId = prerequisiteId },
                        categories = categories.map {
                            // Each category becomes its own row that points back to the parent via
                            // prerequisiteId.
                            ServicePrerequisiteCategory(category = it).apply {
                                this.prerequisiteId = prerequisiteId
                            }
                        },
                        options = options.distinctBy { it.name }.map {
                            // Options were deduplicated by name just above, keeping the first of
                            // each. For example, options named A, B, A give two rows, and options
                            // whose name is null collapse into one. The option mapper makes its
                            // own option id; only the option's prerequisiteId is overwritten here.
                            ServicePrerequisiteOptionMapper.mapToEntity(it).apply {
                                this.servicePrerequisiteOption.prerequisiteId = prerequisiteId
                            }
                        },
                        checkboxes = checkboxes.map {
                            // Checkbox rows get the same parent id, so all three child lists share
                            // one key.
                            ServicePrerequisiteCheckboxMapper.mapToEntity(it).apply {
                                this.prerequisiteId = prerequisiteId
                            }
                        })
            }
}
