/*
 * Answers whether the device currently has a network that offers internet, using Android's
 * ConnectivityManager.
 */
package mercedes.privacycenter.framework.androidconnection

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import mercedes.privacycenter.interactor.repositories.ConnectionStateProvider

/** Whether the device has an internet connection. */
internal class AndroidConnectionStateProvider(
    private val connectivityManager: ConnectivityManager,
) : ConnectionStateProvider {
    /**
     * Returns false when there is no active network or its capabilities can't be read; only
     * NET_CAPABILITY_INTERNET is checked.
     */
    override fun isConnected(): Boolean = connectivityManager.activeNetwork
        ?.let { connectivityManager.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
