/*
 * Turns sanitizer query pairs into a name-to-value map.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import android.net.UrlQuerySanitizer

internal fun List<UrlQuerySanitizer.ParameterValuePair>.toMap(): Map<String, String> {
    // For duplicate names, the last pair's value wins.
    return this.map { it.mParameter to it.mValue }.toMap()
}
