package com.ixtatia.mbmobilesdk.service.familyapps.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo

/** An app of the apps list; its internal name is its id, its link its scheme. */
internal object FamilyAppInfoMapper {
    fun mapToDomain(app: ApiApp) = FamilyAppInfo(
        appId = app.internalName.orEmpty(),
        name = app.name.orEmpty(),
        description = app.description,
        scheme = app.scheme ?: app.link.orEmpty(),
        iconUrl = app.icon,
        storeLink = app.appStoreLink
    )
}
