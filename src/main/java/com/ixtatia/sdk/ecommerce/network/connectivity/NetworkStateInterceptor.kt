/*
 * Checks the connectivity provider before each request and throws OfflineException when offline;
 * otherwise the request passes through unchanged.
 */
package com.ixtatia.sdk.ecommerce.network.connectivity

import com.ixtatia.sdk.ecommerce.network.exceptions.OfflineException
import okhttp3.Interceptor
import okhttp3.Response

internal class NetworkStateInterceptor(
    private val connectivityProvider: ConnectivityProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!connectivityProvider.isOnline()) {
            throw OfflineException()
        }

        return chain.proceed(chain.request())
    }
}
