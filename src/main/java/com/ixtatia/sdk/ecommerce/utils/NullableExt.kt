package com.ixtatia.sdk.ecommerce.utils

/** This value, or [default] when it is null. */
fun <T> T?.orDefault(default: T): T = this ?: default
