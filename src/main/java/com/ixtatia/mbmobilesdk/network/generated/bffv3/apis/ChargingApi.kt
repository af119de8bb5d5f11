package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiActivateRfidCardRequest
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiChargingContract
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiUpdateChargingContractRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ChargingApi {
    /**
     * Activate RFID card
     *
     * @param xApplicationName [SDK-Header] User Agent / BundleName
     * @param risApplicationVersion [SDK-Header] App Version
     * @param risOsName [SDK-Header] OS Name
     * @param risSdkVersion [SDK-Header] SDK Version
     * @param xSessionId [SDK-Header] SessionId
     * @param xTrackingId [SDK-Header] TrackingId
     * @param xLocale [SDK-Header] Defines current PhoneLocale
     * @param finOrVin [path parameter]
     * @param apiActivateRfidCardRequest request body
     * @param risOsVersion [SDK-Header] OS Version
     * @return [ResponseBody]
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v1/vehicle/{FinOrVin}/charging/cards", hasBody = true)
    suspend fun activateRfidCard(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Body apiActivateRfidCardRequest: ApiActivateRfidCardRequest?, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
    /**
     * Get the current charging contract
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
     * @param timeZone [optional]
     * @return [ApiChargingContract]
     */
    @Headers("BFF-Authorization: true")
    @GET("v1/vehicle/{FinOrVin}/charging")
    suspend fun getChargingContract(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("ris-os-version") risOsVersion: String? = null, @Query("time-zone") timeZone: kotlin.String? = null): Response<ApiChargingContract>
    /**
     * Revoke the current charging contract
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
     * @return [ResponseBody]
     */
    @Headers("BFF-Authorization: true")
    @DELETE("v1/vehicle/{FinOrVin}/charging")
    suspend fun revokeChargingContract(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
    /**
     * Update the current charging contract
     *
     * @param xApplicationName [SDK-Header] User Agent / BundleName
     * @param risApplicationVersion [SDK-Header] App Version
     * @param risOsName [SDK-Header] OS Name
     * @param risSdkVersion [SDK-Header] SDK Version
     * @param xSessionId [SDK-Header] SessionId
     * @param xTrackingId [SDK-Header] TrackingId
     * @param xLocale [SDK-Header] Defines current PhoneLocale
     * @param finOrVin [path parameter]
     * @param apiUpdateChargingContractRequest request body
     * @param risOsVersion [SDK-Header] OS Version
     * @return [ResponseBody]
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v1/vehicle/{FinOrVin}/charging", hasBody = true)
    suspend fun updateChargingContract(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Body apiUpdateChargingContractRequest: ApiUpdateChargingContractRequest?, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
}
