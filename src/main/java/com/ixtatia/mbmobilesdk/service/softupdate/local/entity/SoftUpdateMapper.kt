/*
 * Converts soft update records between the local entity and the domain model, turning the entity's
 * nullable appVersion into the domain's empty string and back.
 */
package com.ixtatia.mbmobilesdk.service.softupdate.local.entity

import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.softupdate.domain.model.SoftUpdate as DomainSoftUpdate

/**
 * Mapping of [SoftUpdate] (local) to [DomainSoftUpdate] (domain) and vice-versa.
 */
object SoftUpdateMapper :
    EntityMapper<DomainSoftUpdate, SoftUpdate> {

    override fun mapToDomain(entity: SoftUpdate): DomainSoftUpdate {

        return DomainSoftUpdate(
            ciamId = entity.ciamId,
            appVersion = entity.appVersion.orEmpty()
        )
    }

    override fun mapToEntity(domain: DomainSoftUpdate): SoftUpdate {

        return SoftUpdate(
            ciamId = domain.ciamId,
            appVersion = domain.appVersion.takeIf {
                // An empty domain version is stored as null, e.g. "" becomes null while "1.2" is
                // kept, which mirrors orEmpty in mapToDomain.
                domain.appVersion.isNotEmpty()
            }
        )
    }
}
