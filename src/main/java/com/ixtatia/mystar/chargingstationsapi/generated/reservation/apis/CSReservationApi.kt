/*
 * Declares two suspend Retrofit calls, one reading and one creating a reservation; each sends vin,
 * contentProviderId and user as headers and returns the raw Response, whose status the caller
 * checks.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.reservation.apis

import com.ixtatia.mystar.chargingstationsapi.generated.reservation.models.ApiCsrsV2ReservationPostRequest
import com.ixtatia.mystar.chargingstationsapi.generated.reservation.models.ApiReservationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit service for charging station reservations.
 */
interface CSReservationApi {
    @GET("v1/reservation")
    suspend fun csrsV1ReservationGet(
        @Header("contentProviderId") contentProviderId: kotlin.String,
        @Header("vin") vin: kotlin.String,
        @Header("user") user: kotlin.String
    ): Response<ApiReservationResponse>

    /**
     * Parameters come in a different order than in the GET; headers are matched by name, and the
     * request becomes the JSON body.
     */
    @POST("v2/reservation")
    suspend fun csrsV2ReservationPost(
        @Header("vin") vin: kotlin.String,
        @Header("contentProviderId") contentProviderId: kotlin.String,
        @Header("user") user: kotlin.String,
        @Body request: ApiCsrsV2ReservationPostRequest
    ): Response<ApiReservationResponse>
}
