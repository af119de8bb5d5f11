package com.ixtatia.mycar.shared.deeplink.resolver.zalridex

import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import java.net.URI

/**
 * Resolves links whose host contains "zalridex" anywhere, not only an exact match; the scheme is
 * not checked here.
 */
class ZalriDexDeepLinkResolver : DeepLinkResolver {

    companion object {
        private const val REACH_ME_DEEP_LINK = "zalridex"
    }

    override fun onResolve(uri: URI): InAppDeepLink? {
        if (!isValidHost(uri)) {
            return null
        }

        // The whole URI string is passed on, so path and query reach the navigation target
        // unchanged.
        return InAppDeepLink.ZalriDexNavigation(uri.toString())
    }

    private fun isValidHost(uri: URI?): Boolean {
        // A URI with no host (for example an opaque URI) yields false, so no link is produced.
        return uri?.host?.contains(REACH_ME_DEEP_LINK) ?: false
    }
}
