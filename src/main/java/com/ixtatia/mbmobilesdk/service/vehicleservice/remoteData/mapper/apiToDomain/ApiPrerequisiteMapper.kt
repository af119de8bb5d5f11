/*
 * Builds a domain Prerequisite from an API prerequisite. Text and URL fields are copied as they
 * are, including nulls. The nested type, status, options and checkboxes go through their own
 * mappers. ApiMissingDataTypeCombinedMapper calls this after finding the entry that matches a
 * service's missing-data type.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPrerequisite
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteStatus

internal object ApiPrerequisiteMapper : ApiToDomainMapper<ApiPrerequisite, Prerequisite> {

    override fun mapToDomain(input: ApiPrerequisite): Prerequisite {
        // A null API type stays null here. UNKNOWN is set only for an unmapped value, or by
        // ApiMissingDataTypeCombinedMapper when no entry matches.
        val prerequisiteType: MissingDataType? = input.type?.let { ApiMissingDataTypeMapper.mapToDomain(it) }
        // A null status stays null. A status that is present but that the status mapper cannot
        // map, so it returns null, becomes UNKNOWN. The field is therefore null only when the API
        // sent no status.
        val prerequisiteStatus: PrerequisiteStatus? = input.status?.let { ApiPrerequisiteStatusMapper.mapToDomain(it) ?: PrerequisiteStatus.UNKNOWN }
        val title: String? = input.title
        val serviceDetailsTitle: String? = input.serviceDetailsTitle
        val description: String? = input.description
        val serviceDetailsDescription: String? = input.serviceDetailsDescription
        val serviceDetailsBannerUrl: String? = input.serviceDetailsBannerUrl
        val serviceDetailsDarkModeBannerUrl: String? = input.serviceDetailsDarkModeBannerUrl
        val legalTitle: String? = input.legalTitle
        val legalText: String? = input.legalText
        val linkOutUrl: String? = input.linkoutUrl
        val videoUrl: String? = input.videoUrl
        val checkboxText: String? = input.checkboxText
        val paymentId: String? = input.paymentId
        // The list fields are never null in the result: missing categories, options or checkboxes
        // become empty lists, while the string fields keep their nulls.
        val categories: List<String> = input.categories ?: emptyList()
        // Options and checkboxes are mapped one element at a time, keeping the API order and
        // count.
        val options = input.options?.map { ApiPrerequisiteOptionsInnerMapper.mapToDomain(it) } ?: emptyList()
        val checkboxes = input.checkboxes?.map { ApiPrerequisiteCheckboxMapper.mapToDomain(it) } ?: emptyList()

        return Prerequisite(
            missingDataType = prerequisiteType,
            status = prerequisiteStatus,
            title = title,
            serviceDetailsTitle = serviceDetailsTitle,
            description = description,
            serviceDetailsDescription = serviceDetailsDescription,
            serviceDetailsBannerUrl = serviceDetailsBannerUrl,
            serviceDetailsDarkModeBannerUrl = serviceDetailsDarkModeBannerUrl,
            legalTitle = legalTitle,
            legalText = legalText,
            linkoutUrl = linkOutUrl,
            videoUrl = videoUrl,
            checkboxText = checkboxText,
            paymentId = paymentId,
            categories = categories,
            options = options,
            checkboxes = checkboxes
        )

    }
}
