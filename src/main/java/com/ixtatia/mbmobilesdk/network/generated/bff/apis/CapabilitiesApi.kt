/*
 * Reads three capability sets of one vehicle from sibling paths under
 * v1/vehicle/{FinOrVin}/capabilities. Each call sends the fixed BFF-Authorization: true header and
 * an optional X-Locale header.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCommandCapabilities
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeviceCapabilities
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSendToCarCapabilities
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/** The capabilities of a vehicle: equipment and features, remote commands, send-to-car. */
interface CapabilitiesApi {

    /**
     * X-Locale comes first but defaults to null, so Kotlin callers pass the vehicle by name, e.g.
     * getDeviceCapabilities(finOrVin = vin). Retrofit leaves a null header out of the request.
     */
    @Headers("BFF-Authorization: true")
    @GET("v1/vehicle/{FinOrVin}/capabilities")
    suspend fun getDeviceCapabilities(
        @Header("X-Locale") xLocale: String? = null,
        @Path("FinOrVin") finOrVin: String
    ): Response<ApiDeviceCapabilities>

    @Headers("BFF-Authorization: true")
    @GET("v1/vehicle/{FinOrVin}/capabilities/commands")
    suspend fun getCommandCapabilities(
        @Header("X-Locale") xLocale: String? = null,
        @Path("FinOrVin") finOrVin: String
    ): Response<ApiCommandCapabilities>

    @Headers("BFF-Authorization: true")
    @GET("v1/vehicle/{FinOrVin}/capabilities/sendtocar")
    suspend fun getSendToCarCapabilities(
        @Header("X-Locale") xLocale: String? = null,
        @Path("FinOrVin") vin: String
    ): Response<ApiSendToCarCapabilities>
}
