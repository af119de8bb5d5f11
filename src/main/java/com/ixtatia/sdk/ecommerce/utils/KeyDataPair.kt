package com.ixtatia.sdk.ecommerce.utils

/**
 * A wrapper class for a key value pair. Use [String.to] as convenience for creating an instance.
 * @param key The key String for the pair
 * @param data The associated data for the pair
 */
data class KeyDataPair<T>(val key: String, val data: T)
