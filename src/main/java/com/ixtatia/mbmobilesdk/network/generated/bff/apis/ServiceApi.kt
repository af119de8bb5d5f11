package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetServiceLongDescriptionResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetVehicleServicesResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSetDesiredServiceActivationRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdatePrerequisiteRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceApi {
    /**
     * Get additional text for a service with the given id
     * @param risOsName Name of mobile operating system (optional)
     * @param risSdkVersion Version of risSdk (optional)
     * @param xSessionId Session identification for applications that need to have the same context across different apis. (optional)
     * @param xTrackingId Tracking identification for applications (optional)
     * @param xLocale Language and country code combination represents the users' language. (optional)
     * @param serviceId Service specific identifier (required)
     * @param xApplicationName Name of mobile application calling api (optional)
     * @param risApplicationVersion Version of mobile application calling api (optional)
     * @param risOsVersion Version of mobile operating system (optional)
     * @return [ApiGetServiceLongDescriptionResponse]
     */
    @Headers(value = ["BFF-Authorization: true"])
    @GET("v1/services/{ServiceId}/longdescription")
    suspend fun getServiceLongDescription(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("ServiceId") serviceId: kotlin.Long,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
    ): Response<ApiGetServiceLongDescriptionResponse>

    /**
     * Get list of all services for the vehicle
     * @param risOsName Name of mobile operating system (optional)
     * @param risSdkVersion Version of risSdk (optional)
     * @param xSessionId Session identification for applications that need to have the same context across different apis. (optional)
     * @param xTrackingId Tracking identification for applications (optional)
     * @param xLocale Language and country code combination represents the users' language. (optional)
     * @param finOrVin Fin or vin of the vehicle (required)
     * @param xApplicationName Name of mobile application calling api (optional)
     * @param risApplicationVersion Version of mobile application calling api (optional)
     * @param risOsVersion Version of mobile operating system (optional)
     * @param redirectUrlCharging The redirect url for charging (optional)
     * @param redirectUrlVodafone The redirect url for vodafone (optional)
     * @param id redirect Id (optional)
     * @return [ApiGetVehicleServicesResponse]
     */
    @Headers(value = ["BFF-Authorization: true"])
    @GET("v1/vehicle/{FinOrVin}/services")
    suspend fun getServices(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
        @Query("redirectUrlCharging") redirectUrlCharging: kotlin.String? = null,
        @Query("redirectUrlVodafone") redirectUrlVodafone: kotlin.String? = null,
        @Query("id") id: kotlin.collections.List<kotlin.String>? = null,
    ): Response<ApiGetVehicleServicesResponse>

    /**
     * Set desired status of service for vehicle
     * @param risOsName Name of mobile operating system (optional)
     * @param risSdkVersion Version of risSdk (optional)
     * @param xSessionId Session identification for applications that need to have the same context across different apis. (optional)
     * @param xTrackingId Tracking identification for applications (optional)
     * @param xLocale Language and country code combination represents the users' language. (optional)
     * @param finOrVin Fin or vin of the vehicle (required)
     * @param body
     * @param xApplicationName Name of mobile application calling api (optional)
     * @param risApplicationVersion Version of mobile application calling api (optional)
     * @param risOsVersion Version of mobile operating system (optional)
     * @param activateAll All available services will be activated. (optional)
     * @return [ResponseBody]
     */
    @Headers(value = ["BFF-Authorization: true"])
    @HTTP(method = "POST", path = "v1/vehicle/{FinOrVin}/services", hasBody = true)
    suspend fun setDesiredServiceStatus(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Body
        body: ApiSetDesiredServiceActivationRequest,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
        @Query("activateAll") activateAll: kotlin.Boolean? = null,
    ): Response<ResponseBody>

    @Headers(value = ["BFF-Authorization: true"])
    @HTTP(method = "PUT", path = "v1/vehicle/{FinOrVin}/prerequisite", hasBody = true)
    suspend fun updatePrerequisite(
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Body
        body: ApiUpdatePrerequisiteRequest,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
    ): Response<ResponseBody>
}
