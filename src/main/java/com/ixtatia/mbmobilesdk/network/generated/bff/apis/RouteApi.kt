/*
 * Retrofit endpoint that POSTs an ApiRouteHURequest route to one vehicle, addressed by FIN or VIN,
 * and returns the raw response.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiRouteHURequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface RouteApi {

    /**
     * Both finOrVin and body are required; the fixed BFF-Authorization header is always added, and
     * the caller must close the returned ResponseBody to release the connection.
     */
    @HTTP(method = "POST", path = "v1/vehicle/{FinOrVin}/route", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun postRoute(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Body body: ApiRouteHURequest, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
}
