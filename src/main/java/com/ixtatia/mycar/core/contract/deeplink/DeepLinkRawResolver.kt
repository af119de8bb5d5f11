package com.ixtatia.mycar.core.contract.deeplink

import android.net.Uri
import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import java.net.URI
import java.net.URISyntaxException

/**
 * Reads a deep link with the app's [resolvers] (the first that knows its kind wins) and keeps the
 * last one read in [lastDeepLink] until the home screen has handled it.
 */
class DeepLinkRawResolver(private val resolvers: List<DeepLinkResolver>) {

    /** Replaced only by a link that resolves; the home screen sets it back to null once handled. */
    var lastDeepLink: InAppDeepLink? = null

    /** The deep link [uri] stands for, null when no resolver knows it. */
    fun getResolveRawDeepLinkIfPossible(uri: Uri?): InAppDeepLink? {
        val javaUri = try {
            URI(uri?.toString() ?: return null)
        } catch (e: URISyntaxException) {
            return null
        }
        return resolvers.firstNotNullOfOrNull { it.onResolve(javaUri) }
    }

    fun getResolveDeepLinkIfPossible(uri: Uri?): InAppDeepLink? = getResolveRawDeepLinkIfPossible(uri)

    fun resolveDeepLinkIfPossible(uri: Uri?) {
        getResolveRawDeepLinkIfPossible(uri)?.let { lastDeepLink = it }
    }
}
