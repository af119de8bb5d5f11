/*
 * Converts app infos between the domain model and the stored row, in both directions.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo as DomainFamilyAppInfo

/** The stored row carries its key (app and vehicle) besides the app's data. */
internal object FamilyAppInfoMapper {
    /**
     * The row's id and finOrVin are dropped.
     */
    fun mapToDomain(entity: FamilyAppInfo) = DomainFamilyAppInfo(
        entity.appId, entity.name, entity.description, entity.scheme, entity.iconUrl, entity.storeLink
    )

    /**
     * id and finOrVin are not constructor parameters, so they are assigned in apply after
     * construction.
     */
    fun mapToEntity(info: DomainFamilyAppInfo, id: String, finOrVin: String?) =
        FamilyAppInfo(info.appId, info.name, info.description, info.scheme, info.iconUrl, info.storeLink).apply {
            this.id = id
            this.finOrVin = finOrVin
        }
}
