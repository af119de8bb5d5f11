package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers

public interface ValetprotectApi {
  /**
   * Valet Protect - Delete protect item
   * 
   * @param finOrVin FIN or VIN of the vehicle
   * @param risOsName value of the ris-os-name header (optional)
   * @param risSdkVersion value of the ris-sdk-version header (optional)
   * @param xSessionId session id (optional)
   * @param xTrackingId tracking id (optional)
   * @param xLocale locale (optional)
   * @param xApplicationName name of the application sending this request (optional)
   * @param risApplicationVersion value of the ris-application-version header (optional)
   * @param risOsVersion value of the ris-os-version header (optional)
   */
  @Headers("BFF-Authorization: true")
  @DELETE("v1/valetprotect/vehicles/{FinOrVin}/protectitem")
  suspend fun deleteValetProtectItem(@retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<okhttp3.ResponseBody>

  /**
   * Valet Protect - Get protect item
   * 
   * @param finOrVin FIN or VIN of the vehicle
   * @param unit  (optional)
   * @param risOsName value of the ris-os-name header (optional)
   * @param risSdkVersion value of the ris-sdk-version header (optional)
   * @param xSessionId session id (optional)
   * @param xTrackingId tracking id (optional)
   * @param xLocale locale (optional)
   * @param xApplicationName name of the application sending this request (optional)
   * @param risApplicationVersion value of the ris-application-version header (optional)
   * @param risOsVersion value of the ris-os-version header (optional)
   */
  @Headers("BFF-Authorization: true")
  @GET("v1/valetprotect/vehicles/{FinOrVin}/protectitem")
  suspend fun getValetProtectItem(@retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null,
    @retrofit2.http.Query("unit") unit: kotlin.String? = null
  ): Response<com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiValetProtectItem>

  /**
   * Valet Protect - Set protect item
   * 
   * @param finOrVin FIN or VIN of the vehicle
   * @param body the protect item
   * @param risOsName value of the ris-os-name header (optional)
   * @param risSdkVersion value of the ris-sdk-version header (optional)
   * @param xSessionId session id (optional)
   * @param xTrackingId tracking id (optional)
   * @param xLocale locale (optional)
   * @param xApplicationName name of the application sending this request (optional)
   * @param risApplicationVersion value of the ris-application-version header (optional)
   * @param risOsVersion value of the ris-os-version header (optional)
   */
  @Headers("BFF-Authorization: true")
  @HTTP(method = "POST", path = "v1/valetprotect/vehicles/{FinOrVin}/protectitem", hasBody = true)
  suspend fun postValetProtectItem(
    @retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Body body: com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiValetProtectItem?,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiValetProtectItem>
}
