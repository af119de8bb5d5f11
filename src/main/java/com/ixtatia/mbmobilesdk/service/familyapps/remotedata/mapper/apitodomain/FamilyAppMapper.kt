/*
 * Builds domain family apps from the deep links answer. The app's id comes from the caller rather
 * than from the value itself.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.remotedata.mapper.apitodomain

import android.net.Uri
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeeplinkItem
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeeplinksValue
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.AppType
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo

/**
 * A family app of the deep links answer, keyed by its id. A deep link's link is split into
 * scheme, host and query parameters.
 */
internal object FamilyAppMapper {
    /**
     * An absent appType stays null; a name with no AppType constant becomes UNKNOWN.
     */
    fun mapToDomain(app: ApiDeeplinksValue, appId: String) = FamilyApp(
        info = FamilyAppInfo(appId, app.name, app.description, app.scheme, app.icon, app.storeLink),
        marketingLink = app.marketingLink,
        showInMenuBar = app.appBar,
        deepLinks = app.deeplinks.map(::mapDeepLink),
        appIdentifiers = app.appIdentifiers,
        appType = app.appType?.let { type -> AppType.entries.firstOrNull { it.name == type.name } ?: AppType.UNKNOWN }
    )

    private fun mapDeepLink(item: ApiDeeplinkItem): DeepLink {
        val uri = Uri.parse(item.link)
        return DeepLink(
            id = item.identifier,
            title = item.name,
            scheme = uri.scheme.orEmpty(),
            host = uri.host,
            iconUrl = item.icon,
            vehicles = item.vehicles,
            parameters = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }.toSortedMap()
        )
    }
}
