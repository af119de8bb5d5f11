package com.ixtatia.mycar.shared.helper

import android.net.Uri

/**
 * Reads deep links through [Uri].
 */
class UriWrapper {

    /** The value of the query parameter [key] of the link; null when the link has none. */
    fun getQueryParameterFromDeeplink(deepLink: String?, key: String): String? = deepLink?.let { Uri.parse(it).getQueryParameter(key) }
}
