package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingPasswordDeviceRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingPasswordDeviceResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * API for digital key pairing
 */
interface DigitalKeyApi {
    
    /**
     * Get the digital key status of the vehicle
     *
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param xLocale The locale of the request or response (optional)
     * @param finOrVin The identifier of the vehicle
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ApiDigitalKeyPairingStatusResponse]>
     */
    @Headers("BFF-Authorization: true")
    @GET("v1/vehicle/{FinOrVin}/digitalkey/pairingstatus")
    suspend fun getDigitalKeyPairingStatus(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiDigitalKeyPairingStatusResponse>
        

    /**
     * Sends pairing intent with password or requests new password
     *
     * @param risOsName The operating system name (optional)
     * @param risSdkVersion The SDK version (optional)
     * @param xSessionId Id that is used to track the application session (optional)
     * @param xTrackingId Id that is used to track the application session (optional)
     * @param xLocale The locale of the request or response (optional)
     * @param finOrVin The identifier of the vehicle
     * @param body The pairing password request
     * @param xApplicationName Pseudonym of the calling application (optional)
     * @param risApplicationVersion The application version (optional)
     * @param risOsVersion The operating system version (optional)
     * @return [Response]<[ApiDigitalKeyPairingPasswordDeviceResponse]>
     */
    @Headers("BFF-Authorization: true")
    @HTTP(method = "POST", path = "v1/vehicle/{FinOrVin}/digitalkey/pairingpassworddevice", hasBody = true)
    suspend fun postDigitalKeyPairingPasswordDevice(@Header("ris-os-name") risOsName: String? = null, @Header("ris-sdk-version") risSdkVersion: String? = null, @Header("X-SessionId") xSessionId: String? = null, @Header("X-TrackingId") xTrackingId: String? = null, @Header("X-Locale") xLocale: String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Body body: ApiDigitalKeyPairingPasswordDeviceRequest?, @Header("X-ApplicationName") xApplicationName: String? = null, @Header("ris-application-version") risApplicationVersion: String? = null, @Header("ris-os-version") risOsVersion: String? = null): Response<ApiDigitalKeyPairingPasswordDeviceResponse>
        
}
