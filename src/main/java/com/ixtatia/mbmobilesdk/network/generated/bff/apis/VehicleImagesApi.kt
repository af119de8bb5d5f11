package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleImage
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface VehicleImagesApi {
    /**
     * This service provides Vehicle Images
     * 
     * This endpoint `GET v1/vehicle/{FinOrVin}/images` is deprecated.
     *
     */
    @Deprecated(message = "This api was deprecated")
    @GET("v1/vehicle/{FinOrVin}/images")
    @Headers("BFF-Authorization: true")
    suspend fun deprecatedGetVehicleImagesForFINorVIN(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Query("imageKeys") imageKeys: kotlin.String,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
        @Query("imageTypes") imageTypes: kotlin.String? = null,
        @Query("roofOpen") roofOpen: kotlin.Boolean? = null,
        @Query("doorsOpen") doorsOpen: kotlin.Boolean? = null,
        @Query("centered") centered: kotlin.Boolean? = null,
        @Query("night") night: kotlin.Boolean? = null,
        @Query("background") background: kotlin.String? = null,
        @Query("fallbackImage") fallbackImage: kotlin.Boolean? = null,
    ): Response<List<ApiVehicleImage>>

    /**
     * This service provides Vehicle Images
     *
     * @param finOrVin The FIN or VIN of the vehicle
     * @param degrees List of angles of the requested images around the vehicle
     * @param centered Defines if the image should be (center) cropped. (optional)
     * @param fallbackImage Defines if in case the image is not available a fallback image will be returned. (optional)
     * @param crop Option to define which space will be cropped. (optional)
     * @return kotlin.collections.List&lt;ApiVehicleImage&gt;
     */
    @GET("v2/vehicles/{FinOrVin}/images/exterior")
    @Headers("BFF-Authorization: true")
    suspend fun getExteriorVehicleImages(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Query("degrees") degrees: kotlin.collections.List<kotlin.Int>,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
        @Query("centered") centered: kotlin.Boolean? = null,
        @Query("fallbackImage") fallbackImage: kotlin.Boolean? = null,
        @Query("crop") crop: kotlin.String? = null,
    ): Response<List<ApiVehicleImage>>

    /**
     * This service provides Vehicle Top View Images
     *
     * @param finOrVin The FIN or VIN of the vehicle
     * @return okhttp3.ResponseBody
     */
    @GET("v1/vehicle/{FinOrVin}/topviewimage")
    @Headers("BFF-Authorization: true")
    suspend fun getTopViewImageForFINorVIN(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
    ): Response<ResponseBody>
}
