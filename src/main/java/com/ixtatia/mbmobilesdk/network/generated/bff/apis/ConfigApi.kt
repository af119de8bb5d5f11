package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAppConfig
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserAppConfig
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * getConfig sends no BFF-Authorization header, while getUserConfig does. This interface lists
 * risOsName first and xLocale fifth, unlike the fence calls. A positional call copied from another
 * interface would therefore put its values under the wrong headers, so use named arguments.
 */
interface ConfigApi {

    /**
     * Read the actual app configuration
     *
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id.
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @return [Response]<[ApiAppConfig]>
     */
    @GET("v1/config")
    suspend fun getConfig(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiAppConfig>

    /**
     * Get user specific configuration.
     *
     * @param xSessionId session Id defines the current session.
     * @param xTrackingId Application specific tracking id.
     * @param xLocale Language/country basing on ISO 3166-1 alpha-2
     * @return [Response]<[ApiUserAppConfig]>
     */
    @Headers("BFF-Authorization: true")
    @GET("v1/user/config")
    suspend fun getUserConfig(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiUserAppConfig>

}
