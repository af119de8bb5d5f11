package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeeplinksValue
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Api for all deeplinks
 */
interface DeeplinkApi {
    
    /**
     * Get deeplink configurations
     *
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param xLocale The locale of the request or response (optional)
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @param finOrVin The identifier of the vehicle (optional)
     * @param xMarketCountryCode The market country code (optional)
     * @return [Response]<[Map<kotlin.String, ApiDeeplinksValue>]>
     */
    @Headers("BFF-Authorization: true")
    @GET("v1/deeplinks")
    suspend fun getDeeplinks(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null, @Query("finOrVin") finOrVin: String? = null, @Header("X-MarketCountryCode") xMarketCountryCode: String? = null): Response<Map<String, ApiDeeplinksValue>>

}
