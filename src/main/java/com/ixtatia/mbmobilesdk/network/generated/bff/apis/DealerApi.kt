package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDealerItemArrayWrapper
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiOutlet
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSearchOutletRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface DealerApi {

    /**
     * Get a list of dealers
     *
     * *Deprecated* This api was deprecated
     *
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id.
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @return [Response]<[List<ApiOutlet>]>
     */
    @Deprecated(message = "This api was deprecated")
    @Headers("BFF-Authorization: true")
    @HTTP(method = "POST", path = "v1/outlets", hasBody = true)
    suspend fun deprecatedGetOutlets(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Body searchOutletRequest: ApiSearchOutletRequest, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<List<ApiOutlet>>

    /**
     * Set the dealers for a certain vehicle
     *
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @param finOrVin Vehicle identification
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v1/vehicle/{FinOrVin}/dealers", hasBody = true)
    suspend fun putDealers(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Body body: ApiDealerItemArrayWrapper, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>

}
