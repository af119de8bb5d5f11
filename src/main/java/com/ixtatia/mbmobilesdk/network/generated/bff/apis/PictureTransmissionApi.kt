/*
 * Retrofit endpoint that fetches picture transmission metadata for one vehicle, given its FIN or
 * VIN, as an ApiPictureTransmissionMetadata.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPictureTransmissionMetadata
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface PictureTransmissionApi {

    /**
     * finOrVin is the only required argument and is URL-encoded into the path; network failures
     * throw from the suspend call, while HTTP error statuses return an unsuccessful Response.
     */
    @GET("v1/picturetransmission/vehicles/{FinOrVin}")
    @Headers("BFF-Authorization: true")
    suspend fun getPictureTransmissionMetadata(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiPictureTransmissionMetadata>
}
