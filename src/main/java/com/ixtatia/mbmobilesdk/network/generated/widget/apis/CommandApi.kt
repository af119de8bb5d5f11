/*
 * Declares Retrofit suspend endpoints that POST a vehicle command to a path built from the
 * FinOrVin argument. One route is for plain commands and one is for sync commands. Each call sends
 * a Gson-serialized request body, takes optional client and session header values, and returns the
 * whole Retrofit Response. Callers check the HTTP status before reading the typed body. Retrofit
 * leaves out any header whose argument is null, so callers pass only the headers they have; the
 * fixed BFF-Authorization header is sent on every call.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.apis

import com.ixtatia.mbmobilesdk.network.generated.widget.models.ApiExecuteCommand201Response
import com.ixtatia.mbmobilesdk.network.generated.widget.models.ApiExecuteCommandRequest
import com.ixtatia.mbmobilesdk.network.generated.widget.models.ApiExecuteSyncCommand201Response
import com.ixtatia.mbmobilesdk.network.generated.widget.models.ApiExecuteSyncCommandRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface CommandApi {
    /**
     * Callers get a deprecation warning. The sync route below differs in its body, which adds
     * deviceId, and in its response, which adds correlationId.
     */
    @Deprecated("This api was deprecated")
    @HTTP(method = "POST", path = "v1/vehicle/{FinOrVin}/command", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun executeCommand(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Body apiExecuteCommandRequest: ApiExecuteCommandRequest, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiExecuteCommand201Response>

    /**
     * risOsVersion comes after the body parameter, so callers who want to set it while skipping
     * other optional headers must use named arguments.
     */
    @HTTP(method = "POST", path = "v1/vehicle/{FinOrVin}/synccommand", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun executeSyncCommand(@Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: String, @Body apiExecuteSyncCommandRequest: ApiExecuteSyncCommandRequest, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiExecuteSyncCommand201Response>

}
