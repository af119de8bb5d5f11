/*
 * Converts between the stored record and the domain model by copying region and stage across under
 * their display-name fields. Neither direction transforms the strings, so null values pass through
 * unchanged.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata.local.entities.mapper

import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.wearable.synceddata.domain.model.SyncedData
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.entities.SyncedDataEntity

/**
 * mapToDomain drops the entity id and mapToEntity always writes id 0, so a round trip does not
 * keep the original id.
 */
object SyncedDataMapper : EntityMapper<SyncedData, SyncedDataEntity> {
    // map from local entity to domain model
    override fun mapToDomain(entity: SyncedDataEntity) = SyncedData(
        regionDisplayName = entity.region,
        stageDisplayName = entity.stage,
    )

    // map domain model to local entity
    override fun mapToEntity(domain: SyncedData) = SyncedDataEntity(
        id = 0,
        region = domain.regionDisplayName,
        stage = domain.stageDisplayName,
    )
}
