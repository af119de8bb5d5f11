package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiChargingContract
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit interface for a vehicle's charging contract. Header arguments left null are left out of
 * the request, and every call also sends the fixed BFF-Authorization header. The result is wrapped
 * in Response, so an error status does not throw and must be checked before the body is read.
 */
@Suppress("RedundantVisibilityModifier")
public interface ProposalApi {
    /**
     * getChargingContract
     * Queries information about the vehicle&#39;s charging contract.
     *
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param finOrVin The id of the vehicle you want the information retrieved for.
     * @param risOsVersion  (optional)
     * @return ApiChargingContract
     */
    @Suppress("LongMethod")
    @Headers("BFF-Authorization: true")
    @GET("v1/vehicle/{FinOrVin}/charging")
    public suspend fun getChargingContract(
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-name") risOsName: String? = null,
        @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null,
        @Header("X-Locale") xLocale: String? = null,
        @Path("FinOrVin") finOrVin: kotlin.String,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ApiChargingContract>
}
