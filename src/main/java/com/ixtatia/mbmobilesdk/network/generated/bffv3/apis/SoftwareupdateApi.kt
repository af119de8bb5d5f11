package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiVehicleSoftwareUpdateInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit interface for over-the-air update information on the v2 path. finOrVin is URL-encoded
 * into the path, and the relative path resolves against the base URL's own path. Null header
 * arguments are left out. A non-2xx reply comes back as a Response with a null body, not an
 * exception.
 */
@Suppress("RedundantVisibilityModifier")
public interface SoftwareupdateApi {
    /**
     * getVehicleSoftwareUpdateV2
     * Returns Over the Air (OTA) update information for the requested vehicle.
     *
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param finOrVin The id of the vehicle you want the information retrieved for.
     * @param risOsVersion  (optional)
     * @return ApiVehicleSoftwareUpdateInformation
     */
    @Suppress("LongMethod")
    @Headers("BFF-Authorization: true")
    @GET("v2/vehicle/{FinOrVin}/softwareupdate")
    public suspend fun getVehicleSoftwareUpdateV2(
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-name") risOsName: String? = null,
        @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null,
        @Header("X-Locale") xLocale: String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ApiVehicleSoftwareUpdateInformation>
}
