package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

public interface UsermanagementApi {
  /**
   * Generates a qr code invitation
   *
   * @param risOsName value of the ris-os-name header (optional)
   * @param risSdkVersion value of the ris-sdk-version header (optional)
   * @param xSessionId session id (optional)
   * @param xTrackingId tracking id (optional)
   * @param xLocale locale (optional)
   * @param qrInvitationRequest the invitation request
   * @param xApplicationName name of the application sending this request (optional)
   * @param risApplicationVersion value of the ris-application-version header (optional)
   * @param risOsVersion value of the ris-os-version header (optional)
   */
  @Headers("BFF-Authorization: true")
  @HTTP(method = "POST", path = "v1/qr-invitation", hasBody = true)
  suspend fun createQrInvitation(
    @retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Body qrInvitationRequest: com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiQrInvitationRequest,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<okhttp3.ResponseBody>

  /**
   * Removes a user authorization from a vehicle
   * 
   * @param finOrVin FIN or VIN of the vehicle
   * @param authorizationId authorization id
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
  @DELETE("v1/vehicle/{FinOrVin}/user/authorization")
  suspend fun deleteUserAuthorization(@retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Query("authorizationId") authorizationId: kotlin.String,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<okhttp3.ResponseBody>

  /**
   * requests the authorized users of a vehicle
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
  @GET("v1/vehicles/{FinOrVin}/users")
  suspend fun getAuthorizedUsersForVehicle(@retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleUserListResponseBody>

  /**
   * requests the owner authorization of a vehicle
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
  @GET("v1/vehicle/{FinOrVin}/owner/authorization")
  suspend fun getOwnerAuthorization(@retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiOwnerAuthorization>

  /**
   * requests an upgrade of the vehicle user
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
  @POST("v1/vehicles/{FinOrVin}/users/upgrade/request")
  suspend fun requestUpgradeVehicleUser(@retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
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
   * upgrades a vehicle user
   * 
   * @param finOrVin FIN or VIN of the vehicle
   * @param authorizationId authorization id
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
  @PUT("v1/vehicles/{FinOrVin}/users/{authorizationId}/upgrade")
  suspend fun upgradeVehicleUser(@retrofit2.http.Header("ris-os-name") risOsName: kotlin.String? = null,
    @retrofit2.http.Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
    @retrofit2.http.Header("X-SessionId") xSessionId: kotlin.String? = null,
    @retrofit2.http.Header("X-TrackingId") xTrackingId: kotlin.String? = null,
    @retrofit2.http.Header("X-Locale") xLocale: kotlin.String? = null,
    @retrofit2.http.Path("FinOrVin") finOrVin: kotlin.String,
    @retrofit2.http.Path("authorizationId") authorizationId: kotlin.String,
    @retrofit2.http.Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
    @retrofit2.http.Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
    @retrofit2.http.Header("ris-os-version") risOsVersion: kotlin.String? = null
  ): Response<okhttp3.ResponseBody>
}
