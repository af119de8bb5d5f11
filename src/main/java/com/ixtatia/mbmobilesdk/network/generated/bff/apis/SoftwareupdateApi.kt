package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleSoftwareUpdateInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit service for the deprecated software update read. Unlike the other APIs in this package,
 * xLocale is the first parameter here, not the fifth. A positional call copied from another method
 * would shift every header value by one and still compile. Named arguments avoid this. A null
 * header is left out, and an error status comes back as a Response with a null body, not as an
 * exception.
 */
interface SoftwareupdateApi {
    /**
     * Get softwareupdate information for a vehicle
     * @param xLocale Language and country code combination represents the users' language. (optional)
     * @param risOsName Name of mobile operating system (optional)
     * @param risSdkVersion Version of risSdk (optional)
     * @param xSessionId Session identification for applications that need to have the same context across different apis. (optional)
     * @param xTrackingId Tracking identification for applications (optional)
     * @param finOrVin Fin or vin of the vehicle (required)
     * @param xApplicationName Name of mobile application calling api (optional)
     * @param risApplicationVersion Version of mobile application calling api (optional)
     * @param risOsVersion Version of mobile operating system (optional)
     * @return [ApiVehicleSoftwareUpdateInformation]
     */
    @Deprecated("This api was deprecated")
    @Headers(value = ["BFF-Authorization: true"])
    @GET("v1/vehicle/{FinOrVin}/softwareupdate")
    suspend fun deprecatedGetVehicleSoftwareUpdate(
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
    ): Response<ApiVehicleSoftwareUpdateInformation>
}
