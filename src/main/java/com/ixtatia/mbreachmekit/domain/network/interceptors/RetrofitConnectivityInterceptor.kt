/*
 * Fails each request early with NotConnectedException when the active network lacks the internet
 * capability, and otherwise passes the request on unchanged. Because the exception is an
 * IOException, OkHttp reports it as an I/O failure, which handleApi maps to
 * NetworkResult.Exception.
 */
package com.ixtatia.mbreachmekit.domain.network.interceptors

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ixtatia.mbloggerkit.MBLoggerKit
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class RetrofitConnectivityInterceptor(
    private val connectivityManager: ConnectivityManager
) : Interceptor {

    @Throws(NotConnectedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        val hasInternet =
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // With no active network the capabilities are null, hasInternet is null, and the request
        // is treated as offline.
        if (hasInternet != true) {
            MBLoggerKit.e("No connection for ${chain.request().method} ${chain.request().url}")
            throw NotConnectedException(
                "Not connected or connecting to network when intercepting ${chain.request()}"
            )
        }

        return chain.proceed(chain.request())
    }

    class NotConnectedException(message: String) : IOException(message)
}
