package com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the backend for JSON and marks a request's body as JSON. */
internal class ApiContentTypeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("Accept", JSON)
        if (chain.request().body != null) builder.header("Content-Type", JSON)
        return chain.proceed(builder.build())
    }

    private companion object {
        const val JSON = "application/json"
    }
}
