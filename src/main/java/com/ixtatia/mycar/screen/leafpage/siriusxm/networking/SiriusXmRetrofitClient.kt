/*
 * Builds the SiriusXmServiceApi client lazily, once per SiriusXmRetrofitClient instance. The base
 * URL comes from siriusXmBaseUrlOverride when it is set, and otherwise from the region and stage
 * selected in AppFamilyRepo. Because the Retrofit builder is lazy, that URL is fixed at the first
 * siriusXmService call, and later changes to the override or region do not reach this instance.
 * Every request passes through OkHttp interceptors in this order: RIS headers, then a bearer token
 * from MBIngressKit, then optional Chucker capture, then header-level logging.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm.networking

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBNetworkKit
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mycar.app.App
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A base URL read before the region's and stage's own (the start command's local backend); null for theirs. */
var siriusXmBaseUrlOverride: String? = null

class SiriusXmRetrofitClient(private val chuckerHandler: ChuckerHandler) : KoinComponent {

    private val retrofitBuilderSiriusXm by lazy {
        Retrofit.Builder()
            .baseUrl(bffUrl)
    }

    private val retrofitSiriusXm: Retrofit by lazy {
        // Response dates must match this pattern, with milliseconds and a numeric zone offset such
        // as +0100, or Gson fails to parse them.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()
        retrofitBuilderSiriusXm
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private val siriusXmServiceApi: SiriusXmServiceApi by lazy {
        retrofitSiriusXm.create(SiriusXmServiceApi::class.java)
    }

    /**
     * Each call returns the same proxy, and the first call builds the URL, the OkHttp client and
     * the Retrofit instance.
     */
    fun siriusXmService() = siriusXmServiceApi

    private val bffUrl: String
        get() {
            // The override wins outright, so region and stage are not read while it is set.
            siriusXmBaseUrlOverride?.let { return it }
            val sdkRegionName = AppFamilyRepo.selectedRegion().regionSuffix
            val stage = AppFamilyRepo.selectedStage().stageSuffix
            // The host is assembled as bff, then the region suffix joined directly to the stage
            // suffix, then BASE_URL.
            return "https://bff.${sdkRegionName}${stage}" +
                    ".$BASE_URL";
        }

    /**
     * This getter would build a new client on every read, but it is read only inside the lazy
     * Retrofit, so one client exists per instance.
     */
    private val httpClient: OkHttpClient
        get() {
            val loggingInterceptor = createHttpLoggingInterceptor(
                HttpLoggingInterceptor.Level.HEADERS,
                Priority.INFO,
            )
            return OkHttpClient.Builder()
                .addInterceptor(MBNetworkKit.headerService().createRisHeaderInterceptor())
                .addInterceptor {
                    val original = it.request()
                    // The token is fetched synchronously on the OkHttp call thread for every
                    // request, so each call waits on MBIngressKit before it is sent.
                    when (val tokenResponse = MBIngressKit.getAuthorizedTokenAwait()) {
                        is AsyncResult.Success -> {
                            // Both BFF-Authorization and any existing Authorization header are
                            // removed first, so the request carries exactly one bearer token.
                            val newRequest = original.newBuilder()
                                .removeHeader("BFF-Authorization")
                                .removeHeader(HEADER_AUTHORIZATION)
                                .addHeader(
                                    HEADER_AUTHORIZATION,
                                    BEARER + " ${tokenResponse.value.accessToken}",
                                )
                                .build()
                            return@addInterceptor it.proceed(newRequest)
                        }
                        is AsyncResult.Error -> {
                            // On a token failure the request is never sent; a locally built 401
                            // response is returned, so Retrofit callers see an HTTP error rather
                            // than an exception.
                            MBLoggerKit.e("Failed to call refresh token to access ${original.url}")
                            // else return error to let the caller know
                            return@addInterceptor Response.Builder()
                                .request(original)
                                .protocol(Protocol.HTTP_1_1)
                                .code(401)
                                .message("Token refresh failed")
                                .body(
                                    "Token refresh failed".toResponseBody(
                                        "application/unknown".toMediaType(),
                                    ),
                                ).build()
                        }
                    }
                }.apply {
                    // Chucker is added after the auth interceptor, so it records requests that
                    // already carry the Authorization header.
                    if (chuckerHandler.shouldEnableChucker()) {
                        val chuckerInterceptor = ChuckerInterceptor.Builder(App.instance.applicationContext)
                            .build()
                        this.addInterceptor(chuckerInterceptor)
                    }
                }
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .callTimeout(120, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        }

    private companion object {
        const val BASE_URL = "backend.carmaker.example"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"
    }
}
