package com.ixtatia.sdk.ecommerce.network.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_USB
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI

/**
 * This class checks for connectivity via ConnectivityManager. It does NOT check the connection for
 * actual responses.
 */
class ConnectivityProviderImpl(private val connectivityManager: ConnectivityManager)
    : ConnectivityManager.NetworkCallback(), ConnectivityProvider
{
    init {
        // Each new instance registers one more default-network callback with the manager.
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    // This is true only when an active network uses one of the listed transports. No server is
    // contacted, so a captive or dead network still counts as online.
    override fun isOnline(): Boolean {
        val currentNetworkCapabilities = getNetworkCapabilities()

        // If there is a connection online
        return if (currentNetworkCapabilities != null) {
            // Check if any known transport is being used
            (currentNetworkCapabilities.hasTransport(TRANSPORT_CELLULAR)
                    || currentNetworkCapabilities.hasTransport(TRANSPORT_WIFI)
                    || currentNetworkCapabilities.hasTransport(TRANSPORT_ETHERNET)
                    || currentNetworkCapabilities.hasTransport(TRANSPORT_VPN)
                    || currentNetworkCapabilities.hasTransport(TRANSPORT_BLUETOOTH)
                    || currentNetworkCapabilities.hasTransport(TRANSPORT_USB))
        } else {
            // This covers no active network, and an active network whose capabilities came back
            // null.
            false
        }
    }

    /**
     * Get the network capabilities of the currently active network.
     * Will return null when no network is active.
     */
    private fun getNetworkCapabilities(): NetworkCapabilities? {
        return connectivityManager.run {
            // Because run is inline, this return exits getNetworkCapabilities() itself with null.
            val network = activeNetwork ?: return null
            // This can still be null when the network disappears between the two calls.
            getNetworkCapabilities(network)
        }
    }
}
