package com.ixtatia.sdk.ecommerce.businesslogic.products

/**
 * Keeps the backend's availability cache of the user's vehicle activated before availabilities
 * are read.
 */
internal interface AvailabilityCacheProvider {
    suspend fun doWithValidCache(callback: suspend () -> Unit)

    fun invalidate()
}
