package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiDealer
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiSearchDealersRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * The Dealers API can be used to query dealers and service partners.
 */
@Suppress("RedundantVisibilityModifier")
public interface DealersApi {
    /**
     * searchDealers
     * Search for dealers by dealer types and by location.
     *
     * @param xApplicationName Identifier of the calling application. (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId Unique identifier of the authentication session. (optional)
     * @param xTrackingId Unique identifier of the request. (optional)
     * @param xLocale Locale to set for the message text. (optional)
     * @param apiSearchDealersRequest
     * @param risOsVersion  (optional)
     * @return List&lt;ApiDealer&gt;
     */
    @Suppress("LongMethod")
    @Headers("BFF-Authorization: true")
    @HTTP(method = "POST", path = "v2/dealers/search", hasBody = true)
    public suspend fun searchDealers(
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-name") risOsName: String? = null,
        @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null,
        @Header("X-Locale") xLocale: String? = null,
        @Body apiSearchDealersRequest: ApiSearchDealersRequest?,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<kotlin.collections.List<ApiDealer>>
}
