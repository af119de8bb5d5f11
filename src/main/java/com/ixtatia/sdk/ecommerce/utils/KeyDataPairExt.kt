package com.ixtatia.sdk.ecommerce.utils

/**
 * Create a [KeyDataPair] using the left-hand object as the key.
 */
infix fun <T> String.to(data: T): KeyDataPair<T> = KeyDataPair(this, data)
