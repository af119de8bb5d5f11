package com.ixtatia.mycar.charging_experience.data.remote.generated.apis

import com.ixtatia.mycar.charging_experience.data.remote.generated.models.VehicleGeofenceStatusDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Whether a user's vehicle stands at one of the user's charging locations.
 */
interface VehicleApi {
    @GET("v1/users/{ciamId}/vehicles/{vin}/geofence-status")
    suspend fun v1UsersCiamIdVehiclesVinGeofenceStatusGet(@Path("ciamId") ciamId: String, @Path("vin") vin: String): Response<VehicleGeofenceStatusDto>
}
