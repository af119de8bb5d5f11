/*
 * Declares Retrofit calls that list a user's charging sessions and that start or stop a session on
 * one station. Listing can be narrowed by an optional station query, and starting by an optional
 * evseId query. Retrofit drops either query from the URL when it is null. Stopping uses DELETE and
 * sends the transaction id as a header, not as a path segment.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.apis

import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingSessionsResponseType
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SessionsApi {

    @GET("v1/charging/v1/users/{ciamId}/sessions")
    suspend fun getChargingSessions(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Path("ciamId") ciamId: String,
        @Query("cscsStationId") cscsStationId: String? = null,
    ): Response<ApiChargingSessionsResponseType>

    @POST("v1/charging/v1/users/{ciamId}/charging-stations/{cscsStationId}/sessions")
    suspend fun startChargingSession(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Path("ciamId") ciamId: String,
        @Path("cscsStationId") cscsStationId: String,
        @Query("evseId") evseId: String? = null,
    ): Response<ResponseBody>

    /**
     * When transactionId is null, the header is omitted, so the request names only the user and
     * the station.
     */
    @DELETE("v1/charging/v1/users/{ciamId}/charging-stations/{cscsStationId}/sessions")
    suspend fun stopChargingSession(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Header("transactionId") transactionId: String? = null,
        @Path("ciamId") ciamId: String,
        @Path("cscsStationId") cscsStationId: String,
    ): Response<ResponseBody>

}
