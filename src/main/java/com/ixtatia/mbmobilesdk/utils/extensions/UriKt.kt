package com.ixtatia.mbmobilesdk.utils.extensions

import android.net.Uri

/**
 * Returns a map from parameter name to the first parameter value for each query parameter name in
 * the original [Uri] object. The resulting map is 'flat' as it discards information about multiple
 * values and only retains the first one.
 * If this [Uri] object is opaque or invalid the method returns null.
 * Keys and values in the returned [Map] are unescaped.
 */
fun Uri.queryParametersAsMap(): Map<String, String>? =
    try {
        queryParameterNames.associate { name -> name to (getQueryParameter(name) ?: "") }
    } catch (e : Exception) {
        // Opaque URIs make queryParameterNames throw; any such failure returns null rather than a
        // map.
        null
    }

/**
 * constructs an URL from a variable that could either be a full URI
 * or a site-path of the app-config based on the provided app-scheme
 */
fun String.createUriFromLink(appScheme: String): Uri {
    var result = Uri.parse(this)
    // No scheme means a relative path, which gets appScheme prefixed.
    if (result.scheme == null) {
        // means this is just a part of a URI (e.g. menu item)
        result = createUriWithScheme(appScheme)
    }
    return result
}

fun String.createUriWithScheme(scheme: String) : Uri {
    // if no scheme provided, assume this to be the actual link
    if (scheme.isBlank()) return Uri.parse(this)
    return Uri.parse("${scheme.toUriScheme()}$this")
}

fun String.isUriScheme() : Boolean = this.contains("://")
fun String.toUriScheme() : String {
    if (isUriScheme()) return this
    return "$this://"
}
