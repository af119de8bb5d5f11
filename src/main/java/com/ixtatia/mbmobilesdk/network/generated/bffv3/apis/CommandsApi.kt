package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiUgssPublicKey
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface CommandsApi {
    /**
     * Get the currently stored UGSS public key.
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
     * @return [ApiUgssPublicKey]
     */
    @Headers("BFF-Authorization: true")
    @GET("v1/vehicle/{FinOrVin}/ugss/publickey")
    suspend fun getUgssPublicKey(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiUgssPublicKey>
    /**
     * Create or update the currently stored UGSS public key for a vehicle.
     *
     * @param xApplicationName [SDK-Header] User Agent / BundleName
     * @param risApplicationVersion [SDK-Header] App Version
     * @param risOsName [SDK-Header] OS Name
     * @param risSdkVersion [SDK-Header] SDK Version
     * @param xSessionId [SDK-Header] SessionId
     * @param xTrackingId [SDK-Header] TrackingId
     * @param xLocale [SDK-Header] Defines current PhoneLocale
     * @param finOrVin [path parameter]
     * @param apiUgssPublicKey request body
     * @param risOsVersion [SDK-Header] OS Version
     * @return [ResponseBody]
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "POST", path = "v1/vehicle/{FinOrVin}/ugss/publickey", hasBody = true)
    suspend fun upsertUgssPublicKey(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Body apiUgssPublicKey: ApiUgssPublicKey?, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
}
