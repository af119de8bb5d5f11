/*
 * Retrofit endpoint that looks up the profile fields for a country and returns them as
 * ApiContextMasterData.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiContextMasterData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ProfileApi {

    /**
     * countryCode is required and goes into the query string; this call carries no
     * BFF-Authorization header, unlike most endpoints in this package.
     */
    @GET("v1/profile/fields")
    suspend fun getProfileFieldsByCountry(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Query("countryCode") countryCode: String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiContextMasterData>
}
