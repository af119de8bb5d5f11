package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiApp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Here finOrVin is an optional query parameter, not a path segment. Leaving it null requests apps
 * without a vehicle. Null filter or X-MarketCountryCode values are omitted from the request. On a
 * non-2xx status, body() is null rather than an empty list.
 */
interface AppsApi {

    /**
     * Returns the list of available apps
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @param finOrVin The vehicle financial number or VIN for which the apps list should be retrieved.  (optional)
     * @param xMarketCountryCode Filters the results by a market country. (optional)
     * @param filter String used to get only available apps. (optional)
     * @return [Response]<[kotlin.collections.List<ApiApp>]>
     */
    @Headers("BFF-Authorization: true" )
    @GET("v1/apps")
    suspend fun getApps(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-Locale") xLocale: kotlin.String? = null, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null, @Query("finOrVin") finOrVin: kotlin.String? = null, @Header("X-MarketCountryCode") xMarketCountryCode: kotlin.String? = null, @Query("filter") filter: kotlin.String? = null): Response<kotlin.collections.List<ApiApp>>

}
