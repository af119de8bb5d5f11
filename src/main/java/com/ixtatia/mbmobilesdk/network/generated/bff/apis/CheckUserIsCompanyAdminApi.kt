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

interface CheckUserIsCompanyAdminApi {

    /**
     * Get a list of all fences of a vehicle
     *
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id
     * @param finOrVin Vehicle identification
     * @return [Response]<[List<ApiFence>]>
     */
    @Headers("BFF-Authorization: true")
    @GET("v2/vehicle/{FinOrVin}/fences")
    suspend fun getFencesV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<List<ApiFence>>

    /**
     * Resource to pause or resume a fence
     *
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id
     * @param finOrVin Vehicle identification
     * @param fenceId Id of the fence
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v2/vehicle/{FinOrVin}/fences/{fenceId}/toggle", hasBody = true)
    suspend fun toggleFence(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: String, @Path("fenceId") fenceId: kotlin.Long, @Body body: ApiToggleFence, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>

    /**
     * Update a fence
     * Updates a fence of a specific vehicle
     *
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id
     * @param finOrVin Vehicle identification
     * @param fenceId Id of the fence
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v2/vehicle/{FinOrVin}/fences/{fenceId}", hasBody = true)
    suspend fun updateFenceByIdV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: String, @Path("fenceId") fenceId: kotlin.Long, @Body body: ApiBasicFence, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>

    /**
     * Get a fence of a vehicle
     * **Deprecated** This api was deprecated
     *
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id
     * @param finOrVin Vehicle identification
     * @param fenceId Id of the fence
     * @return [Response]<[ApiFence]>
     */
    @Deprecated(message = "This api was deprecated")
    @Headers("BFF-Authorization: true")
    @GET("v2/vehicle/{FinOrVin}/fences/{fenceId}")
    suspend fun deprecatedGetFenceByIdV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: String, @Path("fenceId") fenceId: kotlin.Long, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiFence>

    /**
     * Delete a fence
     * Deletes a fence of a specific vehicle
     *
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id
     * @param finOrVin Vehicle identification
     * @param fenceId Id of the fence
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true")
    @DELETE("v2/vehicle/{FinOrVin}/fences/{fenceId}")
    suspend fun deleteFenceByIdV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: String, @Path("fenceId") fenceId: kotlin.Long, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>

    /**
     * Create a new fence on a specific vehicle
     *
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id
     * @param finOrVin Vehicle identification
     * @return [Response]<[ApiFence]>
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "POST", path = "v2/vehicle/{FinOrVin}/fences", hasBody = true)
    suspend fun createFenceV2(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Path("FinOrVin") finOrVin: String, @Body body: ApiBasicFence, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiFence>

}
