package com.ixtatia.mycar.aftersales.data.network.interceptors

import android.os.Build
import com.ixtatia.mycar.aftersales.utils.app.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_USER_AGENT = "User-Agent"

/**
 * Names the app, its version and the Android release in the User-Agent header of each request,
 * e.g. "Mystar_Android/1.2.3 (Android 14)".
 */
class UserAgentInterceptor(private val appUtils: AppUtils) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val version = appUtils.getAppVersionName()?.let { "/$it" } ?: ""
        val request = chain.request().newBuilder()
            .header(HEADER_USER_AGENT, "Mystar_Android$version (Android ${Build.VERSION.RELEASE})")
            .build()
        return chain.proceed(request)
    }
}
