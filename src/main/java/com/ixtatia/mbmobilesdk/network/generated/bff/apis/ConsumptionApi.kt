package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleConsumptionResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleConsumptionResponseV2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface ConsumptionApi {

    /**
     * Get vehicle consumption data.
     * **Deprecated** This api was deprecated
     *
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id.
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @param finOrVin Vehicle identification
     * @return [Response]<[ApiVehicleConsumptionResponse]>
     */
    @Deprecated(message = "This api was deprecated")
    @Headers("BFF-Authorization: true")
    @GET("v1/vehicle/{FinOrVin}/consumption")
    suspend fun deprecatedGetVehicleConsumption(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiVehicleConsumptionResponse>

    /**
     * Get vehicle consumption data.
     *
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id.
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @param finOrVin Vehicle identification
     * @return [Response]<[ApiVehicleConsumptionResponseV2]>
     */
    @Headers("BFF-Authorization: true")
    @GET("v2/vehicle/{FinOrVin}/consumption")
    suspend fun getVehicleConsumptionV2(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiVehicleConsumptionResponseV2>

}
