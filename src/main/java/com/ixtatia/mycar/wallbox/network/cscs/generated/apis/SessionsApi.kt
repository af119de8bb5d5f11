/*
 * Declares suspending endpoints to start and stop a charging session at one station and to list a
 * user's sessions. Each returns a Retrofit Response, and a null bearer header is omitted from the
 * request.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.apis

import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetChargingSessions200Response
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Charging sessions of a user's wallboxes on the CSCS backend.
 */
interface SessionsApi {
    /**
     * Starting a session is a body-less POST to the station's sessions collection.
     */
    @POST("charging-station/v1/users/{ciamId}/charging-stations/{wallboxUuid}/sessions")
    suspend fun startChargingSession(@Header("Authorization") bearer: String? = null, @Path("ciamId") ciamId: String, @Path("wallboxUuid") wallboxUuid: String): Response<Unit>

    /**
     * The parameters are declared in a different order from the path segments. Retrofit binds each
     * value by its Path name, so the order does not matter.
     */
    @DELETE("charging-station/v1/users/{ciamId}/charging-stations/{wallboxUuid}/sessions/{sessionId}")
    suspend fun stopChargingSession(@Header("Authorization") bearer: String? = null, @Path("sessionId") sessionId: String, @Path("ciamId") ciamId: String, @Path("wallboxUuid") wallboxUuid: String): Response<Unit>

    /**
     * Sessions are listed per user across all stations, with no station id in the path.
     */
    @GET("charging-station/v1/users/{ciamId}/sessions")
    suspend fun getChargingSessions(@Header("Authorization") bearer: String? = null, @Path("ciamId") ciamId: String): Response<ApiGetChargingSessions200Response>
}
