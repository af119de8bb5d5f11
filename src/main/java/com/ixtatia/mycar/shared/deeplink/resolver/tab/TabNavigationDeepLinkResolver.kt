/*
 * Resolves tab-navigation deep links. After the delegated scheme check and an exact "tab" host
 * match, the path selects the home, vehicle or store tab. The optional vin query parameter and the
 * full link string travel along in the result. Unknown paths yield null.
 */
package com.ixtatia.mycar.shared.deeplink.resolver.tab

import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.getQueryParameter
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.deeplink.resolver.MyStarSchemeValidator
import com.ixtatia.mycar.shared.deeplink.resolver.SchemaValidator
import java.net.URI

class TabNavigationDeepLinkResolver : DeepLinkResolver, SchemaValidator by MyStarSchemeValidator() {

    companion object {
        private const val TAB_DEEP_LINK = "tab"
        const val TYPE_HOME_TAB_VIEW = "/home"
        const val TYPE_VEHICLE_TAB_VIEW = "/vehicle"
        const val TYPE_STORE_TAB_VIEW = "/store"
    }

    override fun onResolve(uri: URI): InAppDeepLink? {
        // && short-circuits, so the host is checked only after the scheme has passed.
        return if (isValidSchema(uri) && isValidHost(uri)) getDeepLink(uri) else null
    }

    private fun isValidHost(uri: URI?) = uri?.host == TAB_DEEP_LINK

    private fun getDeepLink(deepLinkUri: URI): InAppDeepLink? {
        // The vin is read before the path is matched, but it is used only when a tab type is
        // found.
        val vin = getQueryParameter(deepLinkUri, "vin")

        val type: TabNavigationDeepLinkType? = when (deepLinkUri.path) {
            TYPE_HOME_TAB_VIEW -> TabNavigationDeepLinkType.HOME_TAB_VIEW
            TYPE_VEHICLE_TAB_VIEW -> TabNavigationDeepLinkType.VEHICLE_TAB_VIEW
            TYPE_STORE_TAB_VIEW -> TabNavigationDeepLinkType.STORE_TAB_VIEW
            else -> null
        }

        // The second argument is always null from this resolver. The full link text is kept as the
        // last argument.
        return type?.let { InAppDeepLink.TabNavigation(vin, null, it, deepLinkUri.toString()) }
    }
}
