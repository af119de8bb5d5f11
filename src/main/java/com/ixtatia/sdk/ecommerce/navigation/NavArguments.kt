package com.ixtatia.sdk.ecommerce.navigation

/**
 * A navigation argument that travels as text ("true" or "false") as its Boolean; a missing or other
 * value gives [default].
 */
fun String?.toBooleanValue(default: Boolean): Boolean = this?.toBooleanStrictOrNull() ?: default
