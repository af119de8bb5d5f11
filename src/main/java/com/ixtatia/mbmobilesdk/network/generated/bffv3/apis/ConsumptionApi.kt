package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiIndividualConsumptionV3
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This call uses the v3 relative path. The version is part of the path string, so changing it here
 * does not affect the v1 calls. countryCode is a query parameter and is dropped when null. It is
 * separate from the X-MarketCountryCode header that getApps sends. Errors come back as an
 * unsuccessful Response.
 */
interface ConsumptionApi {
    /**
     * Get the Individual Consumption of a vehicle
     *
     * @param xApplicationName [SDK-Header] User Agent / BundleName
     * @param risApplicationVersion [SDK-Header] App Version
     * @param risOsName [SDK-Header] OS Name
     * @param risSdkVersion [SDK-Header] SDK Version
     * @param xSessionId [SDK-Header] SessionId
     * @param xTrackingId [SDK-Header] TrackingId
     * @param xLocale [SDK-Header] Defines current PhoneLocale
     * @param finOrVin [path parameter]
     * @param risOsVersion [SDK-Header] OS Version
     * @param countryCode [optional] country code
     * @return [ApiIndividualConsumptionV3]
     */
    @Headers("BFF-Authorization: true")
    @GET("v3/vehicle/{FinOrVin}/consumption")
    suspend fun getIndividualConsumptionV3(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("ris-os-version") risOsVersion: String? = null, @Query("countryCode") countryCode: kotlin.String? = null): Response<ApiIndividualConsumptionV3>
}
