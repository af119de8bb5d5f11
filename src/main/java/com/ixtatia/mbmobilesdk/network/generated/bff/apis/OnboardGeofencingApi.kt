/*
 * Retrofit endpoint that reads the onboard geofences stored for one vehicle, addressed by FIN or
 * VIN, and returns them as ApiOnboardFences.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiOnboardFences
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface OnboardGeofencingApi {

    /**
     * Deprecated at Kotlin's default warning level, so calls still compile and run with only a
     * warning, and the request still carries the BFF-Authorization header.
     */
    @Deprecated(message = "This api was deprecated")
    @GET("v1/onboardfences/vehicles/{FinOrVin}")
    @Headers("BFF-Authorization: true")
    suspend fun deprecatedGetOnboardFences(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiOnboardFences>
}
