package com.ixtatia.mycar.charging_experience.data.remote.generated.apis

import com.ixtatia.mycar.charging_experience.data.remote.generated.models.ChargeLocationDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * A user's charging locations with their stations, charge points and charging preferences.
 */
interface ChargeLocationsApi {
    @GET("v1/users/{ciamId}/locations/{locationId}")
    suspend fun v1UsersCiamIdLocationsLocationIdGet(@Header("X-Request-Id") xRequestId: String, @Path("ciamId") ciamId: String, @Path("locationId") locationId: String): Response<ChargeLocationDto>
}
