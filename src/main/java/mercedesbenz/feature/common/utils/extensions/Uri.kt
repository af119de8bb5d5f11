/*
 * Reads a Uri's query, and its fragment parsed as a query, into name-to-value maps.
 */
package mercedesbenz.feature.common.utils.extensions

import android.net.Uri

val Uri.queryParameters
    get() = queryParameterNames.associate { it to getQueryParameter(it) }

val Uri.fragmentParams
    get() = fragment?.let {
        Uri.parse("$DEFAULT_URL_FOR_FRAGMENT_PARSE$it")?.queryParameters
    }

private const val DEFAULT_URL_FOR_FRAGMENT_PARSE = "https://localhost?"
