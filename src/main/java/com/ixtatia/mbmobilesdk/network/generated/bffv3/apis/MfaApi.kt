package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiEnableMfaAndAddDeviceRequestBody
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiUpdateMfaAuthorizationStateBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The Multi-Factor Authentication API.
 */
@Suppress("RedundantVisibilityModifier")
public interface MfaApi {
    /**
     * disableMfaAndRemoveDevice
     * Disable MFA for the user and remove the current device in MFA.
     *
     * @param xApplicationName Identifier of the calling application. (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId Unique identifier of the authentication session. (optional)
     * @param xTrackingId Unique identifier of the request. (optional)
     * @param xLocale Locale to set for the message text. (optional)
     * @param mfaDeviceId UUID of the device that should be removed from MFA.
     * @param risOsVersion  (optional)
     * @return ResponseBody
     */
    @Suppress("LongMethod")
    @Headers("BFF-Authorization: true")
    @DELETE("v1/user/mfa/{MfaDeviceId}")
    public suspend fun disableMfaAndRemoveDevice(
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-name") risOsName: String? = null,
        @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null,
        @Header("X-Locale") xLocale: String? = null,
        @Path("MfaDeviceId") mfaDeviceId: kotlin.String,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>
    /**
     * enableMfaAndAddDevice
     * Enable MFA for the user and add the current device in MFA.
     *
     * @param xApplicationName Identifier of the calling application. (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId Unique identifier of the authentication session. (optional)
     * @param xTrackingId Unique identifier of the request. (optional)
     * @param xLocale Locale to set for the message text. (optional)
     * @param mfaDeviceId UUID of the device.
     * @param apiEnableMfaAndAddDeviceRequestBody
     * @param risOsVersion  (optional)
     * @return ResponseBody
     */
    @Suppress("LongMethod")
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v1/user/mfa/{MfaDeviceId}", hasBody = true)
    public suspend fun enableMfaAndAddDevice(
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-name") risOsName: String? = null,
        @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null,
        @Header("X-Locale") xLocale: String? = null,
        @Path("MfaDeviceId") mfaDeviceId: kotlin.String,
        @Body apiEnableMfaAndAddDeviceRequestBody: ApiEnableMfaAndAddDeviceRequestBody?,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>
    /**
     * updateMfaAuthorizationState
     * Updates the status of the MFA Authorization Request with the given result.
     *
     * @param xApplicationName Identifier of the calling application. (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId Unique identifier of the authentication session. (optional)
     * @param xTrackingId Unique identifier of the request. (optional)
     * @param xLocale Locale to set for the message text. (optional)
     * @param mfaRequestId UUID of the authorization request
     * @param apiUpdateMfaAuthorizationStateBody
     * @param risOsVersion  (optional)
     * @return ResponseBody
     */
    @Suppress("LongMethod")
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v1/user/mfa/{MfaRequestId}/state", hasBody = true)
    public suspend fun updateMfaAuthorizationState(
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-name") risOsName: String? = null,
        @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null,
        @Header("X-Locale") xLocale: String? = null,
        @Path("MfaRequestId") mfaRequestId: kotlin.String,
        @Body apiUpdateMfaAuthorizationStateBody: ApiUpdateMfaAuthorizationStateBody?,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>
}
