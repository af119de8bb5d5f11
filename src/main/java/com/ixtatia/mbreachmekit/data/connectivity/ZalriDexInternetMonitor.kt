/*
 * Android implementation of the monitor that watches cellular and Wi‑Fi networks through a
 * ConnectivityManager callback. It records each network reported available in a set. It publishes
 * Connected on every onAvailable, and publishes Disconnected only when the last recorded network
 * is lost or no network is found. The check used when a listener is added looks only at the active
 * network. Stopping unregisters the callback and empties the set, so a later start begins with no
 * recorded networks.
 */
package com.ixtatia.mbreachmekit.data.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class ZalriDexInternetMonitor constructor(context: Context): InternetMonitor() {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Networks reported by onAvailable and not yet lost. With Wi‑Fi and cellular both recorded,
     * losing Wi‑Fi leaves one entry, so no Disconnected is published.
     */
    private val availableNetworks = mutableSetOf<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(availableNetworks) { availableNetworks.add(network) }
            currentStatus = InternetStatus.Connected
            publishStatus(currentStatus) //connected
        }

        override fun onLost(network: Network) {
            // The removal and the emptiness test happen under one lock so no add can slip between
            // them.
            val anyLeft = synchronized(availableNetworks) {
                availableNetworks.remove(network)
                availableNetworks.isNotEmpty()
            }
            if (anyLeft) return
            currentStatus = InternetStatus.Disconnected
            publishStatus(currentStatus) //disconnected
        }

        override fun onUnavailable() {
            currentStatus = InternetStatus.Disconnected
            publishStatus(currentStatus) //disconnected
        }
    }

    override fun isConnectedToInternet(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // A null active network yields null capabilities and so false; any active network with
        // capabilities counts as connected.
        return networkCapabilities != null
    }

    override fun startListening() {
        // A request with several transport types matches a network having any one of them, so
        // either cellular or Wi‑Fi qualifies.
        val request =
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun stopListening() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        synchronized(availableNetworks) { availableNetworks.clear() }
    }

    interface InternetStatusCallback {
        fun onInternetStatusChanged(status: InternetStatus)
    }
}
