package com.ixtatia.mbsupportkit.network.interceptor

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request at once with [NotConnectedException] when the device has no network with
 * internet; the request executor reports it as a connectivity error.
 */
class ConnectivityInterceptor(private val connectivityManager: ConnectivityManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) {
            throw NotConnectedException("No network when calling ${chain.request().url}")
        }
        return chain.proceed(chain.request())
    }

    class NotConnectedException(message: String) : IOException(message)
}
