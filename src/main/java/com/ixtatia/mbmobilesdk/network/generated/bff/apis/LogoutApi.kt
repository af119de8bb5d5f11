/*
 * Retrofit endpoint that POSTs an ApiUnexpectedLogoutInformation body to report an unexpected
 * logout and returns the raw response; unlike most calls in this package it has no fixed
 * BFF-Authorization header and takes an Authorization value from the caller instead.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUnexpectedLogoutInformation
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header

interface LogoutApi {

    /**
     * Retrofit omits any header whose argument is null, so a caller can pass just payload, by
     * name, since it sits in the middle of the parameter list.
     */
    @HTTP(method = "POST", path = "v1/unexpected-logout", hasBody = true)
    suspend fun unexpectedLogout(@Header("X-Locale") xLocale: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("Authorization") authorization: String? = null, @Body payload: ApiUnexpectedLogoutInformation, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
}
