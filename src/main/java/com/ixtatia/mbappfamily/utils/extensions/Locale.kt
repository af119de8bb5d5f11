package com.ixtatia.mbappfamily.utils.extensions

import java.util.Locale

/** "language-COUNTRY" (only the language when the locale has no country), as the SDK formats a user locale. */
fun Locale.format(): String = if (country.isBlank()) language else "$language-$country"
