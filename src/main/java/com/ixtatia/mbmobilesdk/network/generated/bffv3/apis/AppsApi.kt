package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiApp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Retrofit drops any header or query argument passed as null, so getApps() with no arguments sends
 * only the fixed BFF-Authorization header. Here finOrVin is an optional query parameter, not a
 * path segment. A non-2xx status returns normally inside Response, so check isSuccessful first,
 * because body() is then null.
 */
interface AppsApi {
    /**
     * Getting available apps for the given vehicle
     *
     * @param xApplicationName [SDK-Header] User Agent / BundleName
     * @param risApplicationVersion [SDK-Header] App Version
     * @param risOsName [SDK-Header] OS Name
     * @param risSdkVersion [SDK-Header] SDK Version
     * @param xSessionId [SDK-Header] SessionId
     * @param xTrackingId [SDK-Header] TrackingId
     * @param xLocale [SDK-Header] Defines current PhoneLocale
     * @param risOsVersion [SDK-Header] OS Version
     * @param finOrVin [optional] FIN or VIN of the vehicle
     * @param xMarketCountryCode [optional]
     * @param filter [optional]
     * @return [kotlin.collections.List<com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiApp>]
     */
    @Headers("BFF-Authorization: true")
    @GET("v2/apps")
    suspend fun getApps(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("ris-os-version") risOsVersion: String? = null, @Query("finOrVin") finOrVin: String? = null, @Header("X-MarketCountryCode") xMarketCountryCode: String? = null, @Query("filter") filter: String? = null): Response<kotlin.collections.List<ApiApp>>
}
