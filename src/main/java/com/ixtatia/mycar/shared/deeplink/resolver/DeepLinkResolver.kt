package com.ixtatia.mycar.shared.deeplink.resolver

import java.net.URI

/**
 * Reads one kind of deep link; null when [uri] is not of its kind.
 */
interface DeepLinkResolver {
    fun onResolve(uri: URI): InAppDeepLink?
}
