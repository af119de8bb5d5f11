package com.ixtatia.mbmobilesdk.network.rest.interceptor

import okhttp3.Interceptor

/**
 * Provides the headers that every backend request carries and the injection of the user's token.
 */
interface HeaderService {
    fun getNetworkLocale(): String
    fun setNetworkLocale(locale: String)
    fun setUserSessionId(sessionId: String?)

    /**
     * Adds the app, SDK, OS, locale, session and tracking id headers.
     */
    fun createRisHeaderInterceptor(): Interceptor

    /**
     * Replaces the BFF-Authorization marker of a request with the user's token.
     */
    fun createTokenHeaderInterceptorWithTokenInjection(): Interceptor
}
