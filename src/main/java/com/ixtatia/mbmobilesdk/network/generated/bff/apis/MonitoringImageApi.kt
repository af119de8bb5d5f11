/*
 * Retrofit endpoint that fetches monitoring-image metadata for one vehicle, picked by FIN or VIN
 * in the path and by an image type query parameter, and converts the body into
 * ApiVehicleMonitoringImageMetaData.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleMonitoringImageMetaData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface MonitoringImageApi {

    /**
     * Retrofit URL-encodes finOrVin into the path; HTTP error statuses come back as an
     * unsuccessful Response, not as an exception, so callers must check isSuccessful before
     * reading body().
     */
    @GET("v1/vehicles/{FinOrVin}/monitoringimage")
    @Headers("BFF-Authorization: true")
    suspend fun getVehicleMonitoringImage(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Query("monitoringImageType") monitoringImageType: String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiVehicleMonitoringImageMetaData>
}
