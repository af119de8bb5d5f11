/*
 * Retrofit endpoints that manage a device's push-notification registration on the v2 notifications
 * service: create a registration, read or replace it, and remove the device. Get, update and
 * delete all address the device through the same deviceId path segment, while create takes no id
 * in its path. The three registration calls carry the fixed BFF-Authorization header and the
 * device deletion does not. Calls returning Response<ResponseBody> hand back the raw body, which
 * the caller must close.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateRegistrationRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiNotificationRegistration
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdateRegistrationRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface NotificationsApi {

    /**
     * POSTs the registration as the request body; the BFF-Authorization header is added on every
     * call, and null header arguments are left out.
     */
    @HTTP(method = "POST", path = "v2/notifications/registrations", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun createRegistration(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Body body: ApiCreateRegistrationRequest, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
    

    /**
     * Deletes under the devices path rather than registrations, and is the only call in this
     * interface without the BFF-Authorization header; deviceId is URL-encoded into the path.
     */
    @DELETE("v2/notifications/devices/{deviceId}")
    suspend fun deleteDevice(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("deviceId") deviceId: String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
    

    /**
     * Returns the stored registration as ApiNotificationRegistration; a non-2xx status gives an
     * unsuccessful Response whose body() is null rather than throwing.
     */
    @GET("v2/notifications/registrations/{deviceId}")
    @Headers("BFF-Authorization: true")
    suspend fun getRegistration(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("deviceId") deviceId: String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiNotificationRegistration>
    

    /**
     * PUT replaces the registration for deviceId with the request body; both are required and sit
     * between optional headers, so named arguments avoid positional mix-ups.
     */
    @HTTP(method = "PUT", path = "v2/notifications/registrations/{deviceId}", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun updateRegistration(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("deviceId") deviceId: String, @Body body: ApiUpdateRegistrationRequest, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ResponseBody>
}
