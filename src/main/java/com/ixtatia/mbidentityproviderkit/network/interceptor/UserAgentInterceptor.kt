/*
 * Adds device and kit identification headers to each request that passes through an OkHttp client
 * using this interceptor. It copies the incoming request, sets five headers on the copy and passes
 * the rebuilt request down the chain.
 */
package com.ixtatia.mbidentityproviderkit.network.interceptor

import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * User-agent header interceptor
 */
class UserAgentInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
            .header("User-Agent", getUserAgent())
            .header("X-Manufacturer", getDeviceManufacturer())
            .header("X-DeviceModel", getDeviceModel())
            .header("X-JumioIdentityKitVersion", getJumioVersion())
            .header("X-IdentityProviderKitVersion", getIdentityProviderKitVersion())

        // Each header() call replaces any existing value under that name instead of adding a
        // duplicate.
        return chain.proceed(requestBuilder.build())
    }

    private fun getUserAgent(): String {
        // Uses the JVM http.agent property when it is set, otherwise "Android", then appends the
        // kit suffix, so "Android" becomes "Android/MBIdentityProviderKit".
        return (System.getProperty("http.agent") ?: "Android") + "/MBIdentityProviderKit"
    }

    private fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER ?: "Test-Manufacturer"
    }

    private fun getDeviceModel(): String {
        return Build.MODEL ?: "Test-Model"
    }

    private fun getJumioVersion() = "4.13.0"

    private fun getIdentityProviderKitVersion() = "1.22.3"
}
