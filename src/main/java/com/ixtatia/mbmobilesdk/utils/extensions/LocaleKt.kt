package com.ixtatia.mbmobilesdk.utils.extensions

import java.util.Locale

/**
 * The locale as the backend expects it, e.g. "de-DE"; only the language when there is no country.
 */
fun Locale.format(): String = if (country.isBlank()) language else "$language-$country"
