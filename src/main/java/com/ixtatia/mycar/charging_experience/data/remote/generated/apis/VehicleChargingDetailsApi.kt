/*
 * Declares a Retrofit GET endpoint for one vehicle's charging details. It returns the raw
 * Response, so callers check the HTTP status and a possibly null body.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.apis

import com.ixtatia.mycar.charging_experience.data.remote.generated.models.VehicleChargingDetailsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The charging details of a user's vehicle on the charging experience backend.
 */
interface VehicleChargingDetailsApi {
    /**
     * The ciamId and vin arguments fill the path, and xRequestId is sent as the X-Request-Id
     * header.
     */
    @GET("v1/users/{ciamId}/vehicles/{vin}/charging-details")
    suspend fun v1UsersCiamIdVehiclesVinChargingDetailsGet(@Header("X-Request-Id") xRequestId: String, @Path("ciamId") ciamId: String, @Path("vin") vin: String): Response<VehicleChargingDetailsDto>
}
