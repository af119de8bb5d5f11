package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiBasicFence
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFence
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiToggleFence
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * API to manage the Geofencing Fences
 * API to create, read, update and delete fences and toggle their status
 */
interface GeofencingV2Api {
    
    /**
     * Create a new fence for a vehicle
     * Creates a new fence with the provided attributes.
     *
     * @param xLocale The locale of the request or response (optional)
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param finOrVin The identifier of the vehicle
     * @param body The definition of the fence
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ApiFence]>
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "POST", path = "v2/vehicle/{FinOrVin}/fences", hasBody = true)
    suspend fun createFenceV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Body body: ApiBasicFence?, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiFence>
        

    /**
     * Delete a fence
     *
     * @param xLocale The locale of the request or response (optional)
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param finOrVin The identifier of the vehicle
     * @param fenceId The unique id of the fence
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true")
    @DELETE("v2/vehicle/{FinOrVin}/fences/{fenceId}")
    suspend fun deleteFenceByIdV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Path("fenceId") fenceId: kotlin.Long, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
        

    /**
     * Get a specific Fence
     * Deprecated: This api was deprecated
     *
     * @param xLocale The locale of the request or response (optional)
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param finOrVin The identifier of the vehicle
     * @param fenceId The unique id of the fence
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ApiFence]>
     */
    @Deprecated(message = "This api was deprecated")
    @Headers("BFF-Authorization: true")
    @GET("v2/vehicle/{FinOrVin}/fences/{fenceId}")
    suspend fun deprecatedGetFenceByIdV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Path("fenceId") fenceId: kotlin.Long, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiFence>
        

    /**
     * Get all geofencing fences for a vehicle
     * Get all fences for a vehicle.
     *
     * @param xLocale The locale of the request or response (optional)
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param finOrVin The identifier of the vehicle
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[List<ApiFence>]>
     */
    @Headers("BFF-Authorization: true")
    @GET("v2/vehicle/{FinOrVin}/fences")
    suspend fun getFencesV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<List<ApiFence>>
        

    /**
     * Toggle a fence
     *
     * @param xLocale The locale of the request or response (optional)
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param finOrVin The identifier of the vehicle
     * @param fenceId The unique id of the fence
     * @param body The toggle payload
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v2/vehicle/{FinOrVin}/fences/{fenceId}/toggle", hasBody = true)
    suspend fun toggleFence(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Path("fenceId") fenceId: kotlin.Long, @Body body: ApiToggleFence?, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
        

    /**
     * Update a fence
     * Update a fence with the provided attributes.
     *
     * @param xLocale The locale of the request or response (optional)
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param finOrVin The identifier of the vehicle
     * @param fenceId The unique id of the fence
     * @param body The new definition of the fence
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v2/vehicle/{FinOrVin}/fences/{fenceId}", hasBody = true)
    suspend fun updateFenceByIdV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Path("fenceId") fenceId: kotlin.Long, @Body body: ApiBasicFence?, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
        
}
