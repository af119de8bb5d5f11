package com.ixtatia.mycar.shared.deeplink.resolver

import java.net.URI
import java.net.URLDecoder

/**
 * Reads one kind of deep link; null when [uri] is not of its kind.
 */
interface DeepLinkResolver {
    fun onResolve(uri: URI): InAppDeepLink?

    /** The decoded value of the deep link's query parameter [name], null when it has none. */
    fun URI.getQueryParameter(name: String): String? =
        rawQuery?.split('&')
            ?.map { it.split('=', limit = 2) }
            ?.firstOrNull { URLDecoder.decode(it[0], "UTF-8") == name }
            ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }
}

/** The same as [DeepLinkResolver]'s `URI.getQueryParameter`, called with the deep link as the first argument. */
fun DeepLinkResolver.getQueryParameter(uri: URI, name: String): String? = uri.getQueryParameter(name)
