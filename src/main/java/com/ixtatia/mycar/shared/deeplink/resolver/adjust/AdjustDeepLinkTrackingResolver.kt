/*
 * Detects Adjust tracking deeplinks and hands them to AdjustDeeplinks for processing, but never
 * produces an InAppDeepLink itself. onResolve accepts a URI through one of two routes, a local
 * check on scheme or host, path and the adj_t parameter, or recognition by AdjustDeeplinks. Either
 * way, an accepted link goes through getDeepLink, which passes it on as an android Uri.
 */
package com.ixtatia.mycar.shared.deeplink.resolver.adjust

import android.net.Uri
import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.deeplink.resolver.MyStarSchemeValidator
import com.ixtatia.mycar.shared.deeplink.resolver.SchemaValidator
import com.ixtatia.mycar.tracking.adjust.contract.AdjustDeeplinks
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.net.URI

/**
 * DeepLinkResolver for adjust deeplink
 *
 * @property adjustDeeplink of Type [AdjustDeeplinks]
 */
class AdjustDeepLinkTrackingResolver(
        val adjustDeeplink: AdjustDeeplinks
) : DeepLinkResolver, SchemaValidator by MyStarSchemeValidator() {

    override fun onResolve(uri: URI): InAppDeepLink? {
        val adjustTracker: String? = uri.getQueryParameter("adj_t")
        val convertedUri = Uri.parse(uri.toString())
        // Either route is enough: host "page", path "/offer" and adj_t "abc" pass locally even if
        // AdjustDeeplinks rejects the URI. A blank adj_t fails the local route.
        return if ((isValidDeepLinkSchema(uri) && adjustTracker != null && adjustTracker.isNotBlank()) ||
                adjustDeeplink.isAdjustDeeplink(convertedUri)) {
            MyStarLogger.i("Valid Adjust deeplink received: $uri", TAG)
            getDeepLink(uri)
        } else {
            MyStarLogger.e("Invalid adjust deeplink received: $uri", TAG)
            null
        }
    }

    /**
     * Hosts are compared exactly, so a host such as "Page" does not match.
     */
    private fun isValidHost(deepLinkUri: URI): Boolean {
        return deepLinkUri.host == AdjustDeepLinkTrackingResolver.LEAF_PAGE_DEEP_LINK ||
                deepLinkUri.host ==  AdjustDeepLinkTrackingResolver.MME_LEAF_PAGE_DEEP_LINK
    }

    /**
     * The scheme check comes from the delegated MyStarSchemeValidator. A valid host with an empty
     * path still fails.
     */
    private fun isValidDeepLinkSchema(uri: URI): Boolean = (isValidSchema(uri) || isValidHost(uri)) &&
            uri.path != null &&
            uri.path.isNotEmpty()

    private fun getDeepLink(deepLinkUri: URI): InAppDeepLink? {
        MyStarLogger.i("An Adjust deeplink was received and it will be process: $deepLinkUri", TAG)
        // Handing the link to AdjustDeeplinks is the only effect, and the result is discarded.
        adjustDeeplink.resolveAdjustDeeplink(Uri.parse(deepLinkUri.toString()))
        // Accepted and rejected links both end in null, so callers never navigate from this
        // resolver.
        return null
    }

    companion object {

        private const val LEAF_PAGE_DEEP_LINK = "page"
        private const val MME_LEAF_PAGE_DEEP_LINK = "appstart.dashboard"
        private const val TAG = "AdjustDeepLinkTrackingResolver"
    }
}
