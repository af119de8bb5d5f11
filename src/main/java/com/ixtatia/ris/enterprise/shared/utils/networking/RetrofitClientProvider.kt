package com.ixtatia.ris.enterprise.shared.utils.networking

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Hands out the Retrofit clients of the app's backend: the default one, one for calls that may
 * take longer, and OkHttp clients built in the same way.
 */
interface RetrofitClientProvider {
    fun retrofit(): Retrofit

    fun longerTimeRetrofit(): Retrofit

    fun createOkHttpClient(builder: OkHttpClient.Builder? = null): OkHttpClient
}
