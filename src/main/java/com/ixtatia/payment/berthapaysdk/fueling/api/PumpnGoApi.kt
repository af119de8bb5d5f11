package com.ixtatia.payment.berthapaysdk.fueling.api

import com.ixtatia.payment.berthapaysdk.api.ApiEnvironment
import com.ixtatia.payment.berthapaysdk.di.Client
import com.ixtatia.payment.berthapaysdk.fueling.api.interceptor.ApiContentTypeInterceptor
import com.ixtatia.payment.berthapaysdk.fueling.api.interceptor.AuthInterceptor
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.InitTokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fueling.api.request.TransactionRequest
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Defines the API responsible for the communication to pumpngo backend
 */
interface PumpnGoApi {

    /**
     * returns the [FillingStationResponse] corresponding to the provided id
     *
     * GET /pay/api/v2/pois/{id}
     * @param poiId     Point of interest id
     * @return          FillingStationResponse
     */
    @GET("$API_PATH/pois/{id}")
    suspend fun stationDetail(@Path("id") poiId: String): Response<FillingStationResponse>

    /**
     * This method returns the token required by the sdk that must be
     * passed in the subsequent API requests.
     * With this token the sdk could identify the current customer
     *
     * @param request           contains parameters used to get the token
     * @return                  token
     */
    @POST("$API_PATH/auth/fueling-session/token")
    suspend fun fuelingToken(@Body request: FuelingTokenRequest): Response<TokenResponse>

    /**
     * This creates a transaction at the station given by poiId. The Path "id" is the poiId, not a
     * transaction id.
     */
    @POST("$API_PATH/pois/{id}/transactions")
    suspend fun prePayment(
        @Body transactionRequest: TransactionRequest,
        @Path("id") poiId: String
    ): Response<FuelingDataResponse>

    /**
     * returns the current status of the ongoing fueling transaction.
     *
     * GET /pay/api/v2/transactions/{transactionId}
     */
    @GET("$API_PATH/transactions/{transactionId}")
    suspend fun fuelingStatus(@Path("transactionId") transactionId: String): Response<FuelingDataResponse>

    /**
     * get the mpay init token
     */
    @POST("$API_PATH/mpay-init-token")
    suspend fun mpayInitToken(@HeaderMap headers: Map<String, String>): Response<InitTokenResponse>

    /**
     * request the cancellation of the ongoing fueling transaction.
     *
     * DELETE /pay/api/v2/transactions/{transactionId}
     */
    @DELETE("$API_PATH/transactions/{transactionId}")
    suspend fun cancel(@Path("transactionId") transactionId: String): Response<Unit>

    companion object {
        // With Retrofit, a path starting with "/" resolves against the host root. Any path placed
        // in the base URL would be dropped.
        const val API_PATH = "/pay/api/v2"
        private const val QA_BASE_URL = "https://qa-api.fuelpay.example"
        private const val PROD_BASE_URL = "https://api.fuelpay.example"

        // These must stay equal to the hosts in QA_BASE_URL and PROD_BASE_URL.
        const val QA_HOST = "qa-api.fuelpay.example"
        const val PROD_HOST = "api.fuelpay.example"

        fun create(
            client: Client,
            environment: ApiEnvironment,
            tokenProvider: FuelingSessionTokenProvider
        ): PumpnGoApi {

            val logging = HttpLoggingInterceptor()

            // Application interceptors run in the order added: auth, then user agent, then logging
            // if present. Logging therefore sees the headers the first two add. The content-type
            // interceptor is a network interceptor, so it runs after all of them on the request
            // actually sent.
            val httpClient = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(tokenProvider))
                .addNetworkInterceptor(ApiContentTypeInterceptor())
                .addInterceptor(UserAgentInterceptor(client))
            // BODY level logs full headers and bodies, so it is only enabled for QA.
            if (environment == ApiEnvironment.QA) {
                logging.level = HttpLoggingInterceptor.Level.BODY
                httpClient.addInterceptor(logging)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(url(environment))
                .client(httpClient.build())
                .addConverterFactory(MoshiConverterFactory.create(createPumpnGoMoshi()))
                .build()
            return retrofit.create(PumpnGoApi::class.java)
        }

        private fun url(environment: ApiEnvironment): String {
            // A when expression over the enum must be exhaustive, so adding an ApiEnvironment
            // value fails compilation until it gets a URL here.
            return when (environment) {
                ApiEnvironment.QA -> QA_BASE_URL
                ApiEnvironment.PROD -> PROD_BASE_URL
            }
        }
    }
}
