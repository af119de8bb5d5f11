package com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor

import com.ixtatia.payment.berthapaysdk.di.UserInfoProvider
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the user's locale as Accept-Language, so that the backend answers in the user's language. */
internal class LocaleInterceptor(private val userInfoProvider: UserInfoProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val locale = userInfoProvider.userInfo.value.userLocale
        val request = chain.request()
        return chain.proceed(
            if (locale.isNullOrBlank()) request else request.newBuilder().header("Accept-Language", locale).build()
        )
    }
}
