/*
 * Converts between the domain RegionalInformation and the stored entity and copies only title and
 * url in each direction. Locale and country code are dropped when mapping to the domain. When
 * mapping to the entity they are left to the entity constructor's defaults, so callers that need
 * them must set them afterwards.
 */
package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.entity.mapper

import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model.RegionalInformation
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.entity.RegionalInformation as RegionalInformationEntity
import com.ixtatia.mbmobilesdk.utils.ifNotNull

object RegionalInformationMapper : EntityMapper<RegionalInformation?, RegionalInformationEntity?> {

    override fun mapToDomain(entity: RegionalInformationEntity?): RegionalInformation? {
        // A null entity maps to null.
        entity ?: return null
        return RegionalInformation(
            title = entity.title,
            url = entity.url
        )
    }

    override fun mapToEntity(domain: RegionalInformation?): RegionalInformationEntity? {
        // A null domain passes null for both title and url. The possibly null result of ifNotNull
        // is returned as is.
        return ifNotNull(
            domain?.title,
            domain?.url
        ) { title, url ->
            RegionalInformationEntity(
                title = title,
                url = url
            )
        }
    }
}
