/*
 * Retrofit service interface with one suspending GET on v2/vehicles, whose JSON body is parsed
 * into ApiVehicleDataResponse.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleDataResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * Every header argument defaults to null, and Retrofit leaves out null headers, so a bare call
 * sends only the fixed BFF-Authorization header; HTTP error statuses come back as a non-successful
 * Response instead of being thrown.
 */
interface VehiclesApi {
    /**
     * Returns the vehicle relations of the user.
     *
     * @return ApiVehicleDataResponse
     */
    @GET("v2/vehicles")
    @Headers("BFF-Authorization: true")
    suspend fun vehiclesV2(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
    ): Response<ApiVehicleDataResponse>

}
