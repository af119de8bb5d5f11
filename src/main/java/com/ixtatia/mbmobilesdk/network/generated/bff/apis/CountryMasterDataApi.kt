package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCountryInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Every parameter is optional, so getCountryMasterData() with no arguments sends none of the
 * listed headers. This call carries no BFF-Authorization header.
 */
interface CountryMasterDataApi {

    /**
     * Get master country data.
     *
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id.
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @return [Response]<[List<ApiCountryInformation>]>
     */
    @GET("v1/countries")
    suspend fun getCountryMasterData(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<List<ApiCountryInformation>>

}
