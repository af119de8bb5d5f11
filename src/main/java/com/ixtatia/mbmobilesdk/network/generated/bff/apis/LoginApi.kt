package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLoginData
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header

/**
 * The API for login related operations.
 */
interface LoginApi {
    
    /**
     * Authenticate at the backend
     * Send login data to authenticate.
     *
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param xLocale The locale of the request or response (optional)
     * @param body The login data to use as request data
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ApiLoginResponse]>
     */
    @HTTP(method = "POST", path = "v1/login", hasBody = true)
    suspend fun login(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Body body: ApiLoginData?, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiLoginResponse>
        
}
