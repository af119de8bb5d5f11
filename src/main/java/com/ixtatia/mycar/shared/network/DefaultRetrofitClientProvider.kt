/*
 * Supplies the Retrofit instance and OkHttp clients for network calls, with a base URL chosen by
 * the selected stage unless the companion override is set. The OkHttp builder, the Retrofit
 * builder and the Retrofit instance are each created lazily and then reused. The stage and the
 * override are therefore read only once, on the first call to retrofit() or longerTimeRetrofit().
 * Both of those calls return the same instance.
 */
package com.ixtatia.mycar.shared.network

import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.networking.RetrofitClientProvider
import mercedesbenz.data.common.configuration.Stage
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DefaultRetrofitClientProvider : RetrofitClientProvider {
    private val okHttpClientBuilder by lazy {
        OkHttpClient.Builder().apply {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // Requests are logged with full bodies on every stage except PROD, where nothing
                // is logged.
                level = if (AppFamilyRepo.selectedStage() == Stage.PROD) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
            }
            addInterceptor(loggingInterceptor)
        }
    }
    private val retrofitBuilder by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
    }

    private val retrofit by lazy {
        retrofitBuilder
            .client(okHttpClientBuilder.build())
            .build()
    }


    /**
     * This is a getter, but it is read only inside the lazy retrofitBuilder. Setting
     * baseUrlOverride after the first retrofit() call therefore has no effect.
     */
    private val baseUrl get() = baseUrlOverride ?: when (AppFamilyRepo.selectedStage()) {
        Stage.NON_PROD -> "https://bff.mobileapp-int.carbrand.example/"
        Stage.PROD -> "https://bff.mobileapp.carbrand.example/"
        else -> "https://dev.mobileapp-int.carbrand.example/"
    }

    override fun retrofit(): Retrofit {
        return retrofit
    }

    /**
     * This returns the very instance retrofit() returns; no separate client or timeout is set up
     * here.
     */
    override fun longerTimeRetrofit(): Retrofit {
        return retrofit
    }

    /**
     * A builder passed in is built exactly as given, without this class's logging interceptor.
     * Only null falls back to the shared logging builder.
     */
    override fun createOkHttpClient(builder: OkHttpClient.Builder?): OkHttpClient {
        return builder?.build() ?: okHttpClientBuilder.build()
    }

    companion object {
        /** A base URL read before the stage's own (the start command's local backend); null for the stage's. */
        var baseUrlOverride: String? = null
    }
}
