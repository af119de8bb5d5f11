package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiNacsToCcsAdapterProperty
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface CustompropertiesApi {
    /**
     * Creates or updates the NacsToCcsAdapter custom property for the given vehicle.
     *
     * @param xApplicationName [SDK-Header] User Agent / BundleName
     * @param risApplicationVersion [SDK-Header] App Version
     * @param risOsName [SDK-Header] OS Name
     * @param risSdkVersion [SDK-Header] SDK Version
     * @param xSessionId [SDK-Header] SessionId
     * @param xTrackingId [SDK-Header] TrackingId
     * @param xLocale [SDK-Header] Defines current PhoneLocale
     * @param finOrVin [path parameter]
     * @param apiNacsToCcsAdapterProperty request body
     * @param risOsVersion [SDK-Header] OS Version
     * @return [ResponseBody]
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v1/vehicle/{FinOrVin}/customproperties/nacstoccsadapter", hasBody = true)
    suspend fun setNacsToCcsAdapterProperty(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Body apiNacsToCcsAdapterProperty: ApiNacsToCcsAdapterProperty?, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
}
