package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiViolation
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Api to manage geofencing violations
 * Api to retrieve and remove violations for a given vehicle
 */
interface GeofencingApi {
    
    /**
     * Remove a violation for a vehicle
     *
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param xLocale The locale of the request or response (optional)
     * @param finOrVin The identifier of the vehicle
     * @param id The id of the violation
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true")
    @DELETE("v1/geofencing/vehicles/{FinOrVin}/fences/violations/{id}")
    suspend fun deleteViolation(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Path("id") id: kotlin.String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
        

    /**
     * Remove all violations for a vehicle
     *
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param xLocale The locale of the request or response (optional)
     * @param finOrVin The identifier of the vehicle
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true")
    @DELETE("v1/geofencing/vehicles/{FinOrVin}/fences/violations")
    suspend fun deleteViolationsForVehicle(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
        

    /**
     * Get all violations for a vehicle
     *
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param xLocale The locale of the request or response (optional)
     * @param finOrVin The identifier of the vehicle
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[List<ApiViolation>]>
     */
    @Headers("BFF-Authorization: true")
    @GET("v1/geofencing/vehicles/{FinOrVin}/fences/violations")
    suspend fun getViolationsForVehicle(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<List<ApiViolation>>

}
