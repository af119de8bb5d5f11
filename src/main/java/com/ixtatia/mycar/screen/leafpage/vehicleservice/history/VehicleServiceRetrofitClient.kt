/*
 * Builds the Retrofit service used for vehicle service history calls against the after-sales base
 * URL. Everything is lazy: the first call to vehicleService() builds the Retrofit instance, which
 * builds the OkHttp client and its interceptor chain, and that single instance is reused
 * afterwards. For every request, the auth interceptor fetches a refreshed token on the calling
 * thread and replaces any existing authorization headers with a bearer token. If no token is
 * available, it returns a locally built 401 response and the request is never sent.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice.history

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.kit.MBNetworkKit
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.usfeature.history.networking.USVehicleServiceApi
import com.ixtatia.mycar.usfeature.history.networking.VehicleServiceRetrofitHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.Token
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Client class for vehicle service network calls
 */
@Suppress("DEPRECATION")
class VehicleServiceRetrofitClient(
    private val vehicleServiceRetrofitHelper: VehicleServiceRetrofitHelper,
    private val ingressRepository: IngressRepository,
    private val chuckerHandler: ChuckerHandler
) : KoinComponent {

    private companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"
    }

    /**
     * Lazy, so afterSalesBaseUrl is read from the helper only when the Retrofit instance is first
     * built.
     */
    private val retrofitBuilderVehicleService: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .baseUrl(vehicleServiceRetrofitHelper.afterSalesBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
    }

    private val loggingInterceptor by lazy {
        createHttpLoggingInterceptor(
            HttpLoggingInterceptor.Level.HEADERS,
            Priority.INFO
        )
    }

    /**
     * The OkHttp client is built inside this lazy block, so getHttpClient runs once per client
     * instance rather than once per call.
     */
    private val retrofitVehicleService: Retrofit by lazy {
        retrofitBuilderVehicleService.client(getHttpClient()).build()
    }

    /**
     * Blocks the calling OkHttp thread with runBlocking until getRefreshedToken returns. It yields
     * the token string only for an MBResult.Success whose data is a Token; any other result type
     * or data type gives null.
     */
    private fun getAuth(): String? {
        return kotlinx.coroutines.runBlocking {
            when (val pair = ingressRepository.getRefreshedToken()) {
                is MBResult.Success -> {
                    val token = pair.data
                    if (token is Token) {
                        token.token
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Runs on every request, so a token refresh is attempted before each call rather than being
     * cached here.
     */
    private fun createAuthInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()

            val token = getAuth()

            // A missing token short-circuits the chain: the 401 response is built locally, so
            // later interceptors and the server never see the request, and callers get HTTP 401
            // with the body "Token refresh failed".
            if (token == null) {
                MBLoggerKit.e("Failed to call refresh token to access ${request.url}")
                Response.Builder().request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(401)
                    .message("Token refresh failed")
                    .body(
                        "Token refresh failed".toResponseBody(
                            "application/unknown".toMediaType()
                        )
                    )
                    .build()
            } else {
                // Both BFF-Authorization and Authorization are removed before adding, so exactly
                // one "Bearer <token>" Authorization header is sent, even if the API definition or
                // an earlier interceptor already set one.
                chain.proceed(
                    request.newBuilder()
                        .removeHeader("BFF-Authorization")
                        .removeHeader(HEADER_AUTHORIZATION)
                        .addHeader(HEADER_AUTHORIZATION, "$BEARER $token").build()
                )
            }

        }
    }

    /**
     * Application interceptors run in the order they are added: header interceptor, auth, optional
     * Chucker, then logging. Logging is last, so it records headers after auth has rewritten them.
     */
    private fun getHttpClient(): OkHttpClient {
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(MBNetworkKit.headerService().createRisHeaderInterceptor())
            .addInterceptor(createAuthInterceptor())

        if (chuckerHandler.shouldEnableChucker()) {
            val chuckerInterceptor = ChuckerInterceptor.Builder(App.instance.applicationContext).build()
            httpClient.addInterceptor(chuckerInterceptor)
        }

        // The 240 s call timeout caps the whole call, while the connect, read and write timeouts
        // limit the individual phases to 60 s, 120 s and 120 s.
        return httpClient.addInterceptor(loggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .callTimeout(240, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    private val vehicleService: USVehicleServiceApi by lazy {
        retrofitVehicleService.create(USVehicleServiceApi::class.java)
    }

    /**
     * Returns the same lazily created proxy on every call.
     */
    fun vehicleService(): USVehicleServiceApi {
        return vehicleService
    }
}
