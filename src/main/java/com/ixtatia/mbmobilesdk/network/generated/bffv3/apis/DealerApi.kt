package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * deleteDealer sends the same DELETE with the same parameters as
 * CheckUserIsVehicleOwnerApi.deleteDealer. finOrVin has no default and sits after the defaulted
 * headers, so pass it by name. activity is left out of the URL when null. Non-2xx statuses are
 * returned as Response rather than thrown.
 */
interface DealerApi {
    /**
     * Delete the dealer for the given vehicle.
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
     * @param activity [optional]
     * @return [ResponseBody]
     */
    @Headers("BFF-Authorization: true")
    @DELETE("v1/vehicle/{FinOrVin}/dealer")
    suspend fun deleteDealer(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("ris-os-version") risOsVersion: String? = null, @Query("activity") activity: String? = null): Response<ResponseBody>
}
