package com.ixtatia.sdk.ecommerce.network.connectivity

/**
 * Tells whether the device has a network connection.
 */
fun interface ConnectivityProvider {
    fun isOnline(): Boolean
}
