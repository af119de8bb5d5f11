/*
 * Retrofit endpoint that fetches the user's normalized profile control status as an
 * ApiNormalizedProfileControlBody.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiNormalizedProfileControlBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface PersonalizationApi {

    /**
     * Takes no path, query or body argument, so every parameter is an optional header; the
     * deprecation only raises a compile warning and does not block the call.
     */
    @Deprecated(message = "This api was deprecated")
    @GET("v1/user/personalization/normalizedprofilecontrol")
    @Headers("BFF-Authorization: true")
    suspend fun deprecatedGetNormalizedProfileControlStatus(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiNormalizedProfileControlBody>
}
