/*
 * Declares a Retrofit service interface for the user endpoints: reading, creating, updating and
 * deleting the user record, the profile picture, the PIN, unit preferences, adaption values and a
 * device code flow confirmation. Retrofit builds the implementation, and each suspend method sends
 * one HTTP request whose relative path is resolved against the base URL of the Retrofit instance.
 * Each method returns a Response, so a non-2xx status comes back as a value that callers must
 * check rather than as a thrown HTTP exception. Every header parameter defaults to null, and
 * Retrofit leaves out a header whose value is null, so callers set only the headers they have.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAdaptionValuesRequestBody
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiConfirmDeviceCodeFlowBody
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateUserDataRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateUserDataResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUnitPreferencesRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdateUserRequestBody
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserData
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserPinChangeRequestBody
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserPinCreateRequestBody
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserPinValidateRequestBody
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserPinValidateResponseBody
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserResponseBody

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Parameter order differs between methods: the body sits among the headers, and some methods carry
 * X-MarketCountryCode or If-None-Match. Because nearly every parameter is a nullable String with a
 * default, callers should pass them by name, since a positional call can put a value into the
 * wrong header without a compile error.
 */
interface UserApi {
    /**
     * The fixed BFF-Authorization header is added to this request on top of the optional headers.
     * The reply comes back as a raw ResponseBody, which the caller must read or close to release
     * the connection.
     */
    @HTTP(method = "POST", path = "v1/user/devicecodeflow", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun confirmDeviceCodeFlow(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Body confirmDeviceCodeFlowBody: ApiConfirmDeviceCodeFlowBody,
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>


    /**
     * This is the only method here without the fixed BFF-Authorization header, so any client logic
     * keyed on that header does not touch user creation. Unlike most methods, the reply is parsed
     * into ApiCreateUserDataResponse by the configured converter.
     */
    @HTTP(method = "POST", path = "v1/user", hasBody = true)
    suspend fun createUser(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Body body: ApiCreateUserDataRequest,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ApiCreateUserDataResponse>

    /**
     * Sends the new PIN in an ApiUserPinCreateRequestBody to v1/user/pin with POST. updateUserPin
     * uses PUT on that same path, so the HTTP method is what tells create and change apart.
     */
    @HTTP(method = "POST", path = "v1/user/pin", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun createUserPin(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Body userPinCreateRequestBody: ApiUserPinCreateRequestBody,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>


    /**
     * Deletes the user at v1/user, and no user id appears in the path. Only this method and
     * putUserDataByIdWOCiamIDInPath accept the optional X-MarketCountryCode header.
     */
    @DELETE("v1/user")
    @Headers("BFF-Authorization: true")
    suspend fun deleteUserByIdWOCiamIDInPath(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-MarketCountryCode") xMarketCountryCode: String? = null,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>


    /**
     * Deletes the profile picture and sends no body. The caller learns the outcome only from the
     * status and the raw ResponseBody.
     */
    @DELETE("v1/user/profilepicture")
    @Headers("BFF-Authorization: true")
    suspend fun deleteUserProfilePicture(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>

    /**
     * Reads the user at the same v1/user path that the delete and put methods use, telling them
     * apart only by HTTP method. A successful body is parsed into ApiUserData. On an error status,
     * body() is null and the error payload is in errorBody().
     */
    @GET("v1/user")
    @Headers("BFF-Authorization: true")
    suspend fun getUserDataByIdWOCiamIDInPath(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ApiUserData>


    /**
     * Returns the picture as raw bytes in a ResponseBody rather than a parsed model. If the caller
     * passes a previously received ETag as ifNoneMatch, HTTP allows the server to answer 304 Not
     * Modified with no body, so callers must handle that status as well as 200.
     */
    @GET("v1/user/profilepicture")
    @Headers("BFF-Authorization: true")
    suspend fun getUserProfilePicture(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null,
        @Header("If-None-Match") ifNoneMatch: String? = null
    ): Response<ResponseBody>


    /**
     * Updates the user with PUT and an ApiUpdateUserRequestBody. The reply is parsed into
     * ApiUserResponseBody rather than ApiUserData, so the shape that comes back differs from the
     * one getUserDataByIdWOCiamIDInPath returns.
     */
    @HTTP(method = "PUT", path = "v1/user", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun putUserDataByIdWOCiamIDInPath(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Header("X-MarketCountryCode") xMarketCountryCode: String? = null,
        @Body body: ApiUpdateUserRequestBody,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ApiUserResponseBody>


    /**
     * Uploads the picture as a caller-built okhttp3 RequestBody, which is sent unchanged instead
     * of going through the converter. Its media type and bytes therefore decide the Content-Type
     * and payload the server receives.
     */
    @HTTP(method = "PUT", path = "v1/user/profilepicture", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun putUserProfilePicture(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Body image: RequestBody,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>


    @POST("v1/user/pin/reset")
    @Headers("BFF-Authorization: true")
    suspend fun resetUserPin(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>


    /**
     * Replaces the unit preferences with PUT and an ApiUnitPreferencesRequest. The reply is left
     * as a raw ResponseBody, so success is judged by status alone.
     */
    @HTTP(method = "PUT", path = "v1/user/unitpreferences", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun setUnitPreferences(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Body body: ApiUnitPreferencesRequest,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>


    /**
     * Sends ApiAdaptionValuesRequestBody with PUT to v1/user/adaptionValues. The path segment is
     * camel-cased, unlike the lower-case unitpreferences and profilepicture segments, so it must
     * be kept exactly as written.
     */
    @HTTP(method = "PUT", path = "v1/user/adaptionValues", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun setUserAdaptionValues(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Body body: ApiAdaptionValuesRequestBody,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>


    /**
     * Changes an existing PIN by sending an ApiUserPinChangeRequestBody with PUT to the path that
     * createUserPin POSTs to. The reply is unparsed.
     */
    @HTTP(method = "PUT", path = "v1/user/pin", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun updateUserPin(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Body userPinChangeRequestBody: ApiUserPinChangeRequestBody,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>


    /**
     * This is the only PIN call whose reply is parsed, into ApiUserPinValidateResponseBody. It
     * uses POST on the v1/user/pin/validate sub-path, so it cannot collide with the create or
     * change requests on v1/user/pin.
     */
    @HTTP(method = "POST", path = "v1/user/pin/validate", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun validateUserPin(
        @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null,
        @Body userPinValidateRequestBody: ApiUserPinValidateRequestBody,
        @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ApiUserPinValidateResponseBody>

}
