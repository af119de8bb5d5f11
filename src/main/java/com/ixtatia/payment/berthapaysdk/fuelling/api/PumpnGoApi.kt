/*
 * Declares the Retrofit calls to the fuel-and-pay backend, each a suspend function that returns
 * the raw Response, so callers must check the status code and body themselves. Every path starts
 * with API_PATH. The session token call is sent with the user's CIAM token; once a session token
 * is set, AuthInterceptor sends it on the other calls. The B2B pre-payment adds the user's
 * position, and the fleet-card lookup adds signed vehicle headers.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api

import com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor.VehicleInterceptor
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.MpayInitTokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.RatingTemplateResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.TransactionHistoryResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment.ShellPaymentTokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.TransactionRequest
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.TransactionRequestB2B
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.UserFeedback
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The fuel-and-pay backend (stations, pumps, fueling transactions, ratings), under the base URL
 * of the environment (`Environment.apiEnvironment()`).
 */
interface PumpnGoApi {

    /**
     * The path ends with the segment AuthInterceptor checks, so this request carries the CIAM
     * token even while a session token is set.
     */
    @POST("$API_PATH/auth/fueling-session/token")
    suspend fun fuelingToken(@Body request: FuelingTokenRequest): Response<TokenResponse>

    @GET("$API_PATH/pois/{id}")
    suspend fun stationDetail(@Path("id") poiId: String): Response<FillingStationResponse>

    /**
     * Creates a transaction at the station poiId; the B2B variant below also sends the position as
     * lat and lon query parameters.
     */
    @POST("$API_PATH/pois/{id}/transactions")
    suspend fun prePayment(
        @Body body: TransactionRequest,
        @Path("id") poiId: String
    ): Response<FuelingDataResponse>

    @POST("$API_PATH/pois/{id}/transactions/b2b")
    suspend fun prePaymentB2B(
        @Body body: TransactionRequestB2B,
        @Path("id") poiId: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Response<FuelingDataResponse>

    @GET("$API_PATH/transactions")
    suspend fun transactionHistory(): Response<TransactionHistoryResponse>

    @POST("$API_PATH/transactions/{transactionId}/payment")
    suspend fun postPayment(@Path("transactionId") transactionId: String): Response<FuelingDataResponse>

    @GET("$API_PATH/transactions/{transactionId}")
    suspend fun fuelingStatus(@Path("transactionId") transactionId: String): Response<FuelingDataResponse>

    @POST("$API_PATH/mpay-init-token")
    suspend fun mpayInitToken(): Response<MpayInitTokenResponse>

    /**
     * The body is Unit, so only the status code tells whether the cancel succeeded.
     */
    @DELETE("$API_PATH/transactions/{transactionId}")
    suspend fun cancel(@Path("transactionId") transactionId: String): Response<Unit>

    /**
     * The vehicle headers are passed explicitly; VehicleInterceptor forwards any request that
     * already has the FIN/VIN header unchanged, so these two values take the place of the
     * provider's vehicle.
     */
    @GET("$API_PATH/payment-assets/fleet-card")
    suspend fun getShellPaymentAsset(
        @Header(VehicleInterceptor.HEADER_FIN_OR_VIN) vinNumber: String,
        @Header(VehicleInterceptor.HEADER_SIGNATURE) signature: String
    ): Response<ShellPaymentTokenResponse>

    @GET("$API_PATH/ratings/template")
    suspend fun getRatingTemplate(): Response<RatingTemplateResponse>

    @POST("$API_PATH/ratings")
    suspend fun submitRating(@Body userFeedback: UserFeedback): Response<Unit>

    companion object {
        // Starts with a slash, so Retrofit resolves each path from the host root of the base URL,
        // replacing any path the base URL has.
        const val API_PATH = "/pay/api/v3"
    }
}
