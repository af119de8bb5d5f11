/*
 * Declares the Retrofit calls to the identity service: registering a device, starting a device
 * authorization, getting tokens, revoking a token and ending a session. Retrofit builds the
 * implementation. Each suspend call returns the raw Response, so callers check the status and then
 * read either the typed body or the error body. Every call takes the same eleven optional tracing
 * and client headers, and Retrofit leaves out any header passed as null. Relative paths resolve
 * against the base URL of the Retrofit instance that creates this interface.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.apis

import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiAsTokenOauth2Post200Response
import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiDeviceAuthzResponseModel
import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiVerifyDeviceRequestModel
import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiVerifyDeviceResponseModel

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

internal interface CiamApi {
    @HTTP(method = "POST", path = "api/v1/auth/device", hasBody = true)
    suspend fun apiV1AuthDevicePost(@Header("Stage") stage: String? = null, @Header("X-Device-Id") xDeviceId: String? = null, @Header("X-Request-Id") xRequestId: String? = null, @Header("RIS-SDK-Version") riSSDKVersion: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("RIS-OS-Version") riSOSVersion: String? = null, @Header("RIS-OS-Name") riSOSName: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Body apiVerifyDeviceRequestModel : ApiVerifyDeviceRequestModel?) : Response<ApiVerifyDeviceResponseModel>

    /**
     * Sends client_id and scope as required form fields. In the OAuth device flow, this step comes
     * before asTokenOauth2Post with the device-code grant type and its device_code field.
     */
    @FormUrlEncoded
    @POST("as/device_authz.oauth2")
    suspend fun asDeviceAuthzOauth2Post(@Header("Stage") stage: String? = null, @Header("X-Device-Id") xDeviceId: String? = null, @Header("X-Request-Id") xRequestId: String? = null, @Header("RIS-SDK-Version") riSSDKVersion: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("RIS-OS-Version") riSOSVersion: String? = null, @Header("RIS-OS-Name") riSOSName: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Field("client_id") clientId: String, @Field("scope") scope: String) : Response<ApiDeviceAuthzResponseModel>

    /**
     * Revokes one token, with token_type_hint telling the server which kind of token it is. The
     * reply is left unparsed as a ResponseBody, so success is judged from the status code.
     */
    @FormUrlEncoded
    @POST("as/revoke_token.oauth2")
    suspend fun asRevokeTokenOauth2Post(@Header("Stage") stage: String? = null, @Header("X-Device-Id") xDeviceId: String? = null, @Header("X-Request-Id") xRequestId: String? = null, @Header("RIS-SDK-Version") riSSDKVersion: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("RIS-OS-Version") riSOSVersion: String? = null, @Header("RIS-OS-Name") riSOSName: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Field("client_id") clientId: String, @Field("token") token: String, @Field("token_type_hint") tokenTypeHint: String) : Response<ResponseBody>

    /**
     * Every form field is optional because one endpoint serves several grant types and Retrofit
     * drops null fields. For example, a refresh sends grant_type=refresh_token with refresh_token
     * and client_id, while a code exchange sends code, redirect_uri and code_verifier. Only this
     * call takes the device-uuid header.
     */
    @FormUrlEncoded
    @POST("as/token.oauth2")
    suspend fun asTokenOauth2Post(@Header("Stage") stage: String? = null, @Header("X-Device-Id") xDeviceId: String? = null, @Header("X-Request-Id") xRequestId: String? = null, @Header("RIS-SDK-Version") riSSDKVersion: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("RIS-OS-Version") riSOSVersion: String? = null, @Header("RIS-OS-Name") riSOSName: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("device-uuid") deviceUuid: String? = null, @Field("client_id") clientId: String? = null, @Field("grant_type") grantType: String? = null, @Field("password") password: String? = null, @Field("scope") scope: String? = null, @Field("username") username: String? = null, @Field("refresh_token") refreshToken: String? = null, @Field("device_code") deviceCode: String? = null, @Field("code_verifier") codeVerifier: String? = null, @Field("code") code: String? = null, @Field("redirect_uri") redirectUri: String? = null) : Response<ApiAsTokenOauth2Post200Response>

    /**
     * Ends the server-side session named by the refresh token. As with revocation, the reply body
     * is not parsed.
     */
    @FormUrlEncoded
    @POST("ext/ciam/api/sessions/logout")
    suspend fun extCiamApiSessionsLogoutPost(@Header("Stage") stage: String? = null, @Header("X-Device-Id") xDeviceId: String? = null, @Header("X-Request-Id") xRequestId: String? = null, @Header("RIS-SDK-Version") riSSDKVersion: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("RIS-OS-Version") riSOSVersion: String? = null, @Header("RIS-OS-Name") riSOSName: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Field("refresh_token") refreshToken: String) : Response<ResponseBody>

}
