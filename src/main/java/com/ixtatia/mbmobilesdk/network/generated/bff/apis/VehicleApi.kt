package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import retrofit2.Response
import retrofit2.http.HTTP
import retrofit2.http.Headers

public interface VehicleApi {
  /**
   * requests a license plate update
   * 
   * @param finOrVin FIN or VIN of the vehicle
   * @param xMarketCountryCode market country code of the vehicle (optional)
   * @param vehicleData the license plate request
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
  @HTTP(method = "PUT", path = "v1/vehicles/{FinOrVin}/licenseplate", hasBody = true)
  suspend fun putLicenseplate(
    @retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Header("X-MarketCountryCode") xMarketCountryCode: kotlin.String? = null,
    @retrofit2.http.Body vehicleData: com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLicensePlateRequest?,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<okhttp3.ResponseBody>

  /**
   * resets the damage detection data for a given vehicle
   * 
   * @param finOrVin FIN or VIN of the vehicle
   * @param body the reset request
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
  @HTTP(method = "DELETE", path = "v1/vehicle/{FinOrVin}/damagedetection", hasBody = true)
  suspend fun resetDamageDetection(@retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Body body: com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiResetDamageDetectionRequest?,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<okhttp3.ResponseBody>

  /**
   * resets the last theft warning data for a given vehicle
   * 
   * @param finOrVin FIN or VIN of the vehicle
   * @param body the reset request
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
  @HTTP(method = "DELETE", path = "v1/vehicle/{FinOrVin}/lasttheftwarning", hasBody = true)
  suspend fun resetLastTheftWarning(@retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Body body: com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiResetDamageDetectionRequest?,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<okhttp3.ResponseBody>
}
