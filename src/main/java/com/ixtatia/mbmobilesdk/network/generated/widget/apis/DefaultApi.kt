/*
 * Declares a Retrofit GET endpoint that returns a vehicle's attributes as an undecoded ByteArray
 * inside the Retrofit Response, leaving parsing to the caller.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.apis

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface DefaultApi {
    /**
     * Null query arguments are dropped, so timestamp = null with usecase = "x" requests
     * vehicleattributes?usecase=x.
     */
    @GET("v1/vehicle/{FinOrVin}/vehicleattributes")
    @Headers("BFF-Authorization: true")
    suspend fun vehicleAttributes(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("ris-os-version") risOsVersion: String? = null, @Query("timestamp") timestamp: Long? = null, @Query("usecase") usecase: String? = null): Response<ByteArray>

}
