package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetAccountsResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetSiriusXmAccountsResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSetPauseIntentForAccountTypeRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountlinkageApi {

    /**
     * Deletes all connected accounts for a given accountType
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param finOrVin The vehicle financial number or VIN
     * @param vendorId Vendor-ID
     * @param accountType AccountType for which the connected accounts should be deleted.
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true" )
    @DELETE("v1/vehicle/{FinOrVin}/accounts")
    suspend fun deleteAccountForVehicle(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-Locale") xLocale: kotlin.String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Query("vendorId") vendorId: kotlin.String, @Query("accountType") accountType: kotlin.String, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null): Response<ResponseBody>

    /**
     * Set default account for accountType
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param finOrVin The vehicle financial number or VIN
     * @param vendorId Vendor-ID of account that should be set as default account.
     * @param accountType AccountType for which the default account should be changed.
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @return [Response]<[ResponseBody]>
     */
    @Deprecated(message="This api was deprecated", replaceWith = ReplaceWith (""))
    @Headers("BFF-Authorization: true" )
    @PUT("v1/vehicle/{FinOrVin}/accounts")
    suspend fun deprecatedSetDefaultAccountForVehicle(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-Locale") xLocale: kotlin.String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Query("VendorId") vendorId: kotlin.String, @Query("accountType") accountType: kotlin.String, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null): Response<ResponseBody>

    /**
     * Get all available accounts for all accountTypes
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param finOrVin The vehicle financial number or VIN
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @param serviceIds Filter for requested serviceIds.  (optional)
     * @param connectRedirectURL Redirect URL used when connecting an account  (optional)
     * @return [Response]<[ApiGetAccountsResponse]>
     */
    @Headers("BFF-Authorization: true" )
    @GET("v1/vehicle/{FinOrVin}/accounts")
    suspend fun getAccountsForVehicle(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-Locale") xLocale: kotlin.String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null, @Query("serviceIds") serviceIds: kotlin.collections.List<kotlin.Int>? = null, @Query("connectRedirectURL") connectRedirectURL: kotlin.String? = null): Response<ApiGetAccountsResponse>

    /**
     * Get connected SiriusXm accounts for a given vehicle
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param finOrVin The vehicle financial number or VIN
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @return [Response]<[ApiGetSiriusXmAccountsResponse]>
     */
    @Headers("BFF-Authorization: true" )
    @GET("v1/vehicle/{FinOrVin}/accounts/siriusxm")
    suspend fun getSiriusXmAccounts(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-Locale") xLocale: kotlin.String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null): Response<ApiGetSiriusXmAccountsResponse>

    /**
     * Pauses all connected accounts for a given accountType.
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param finOrVin The vehicle financial number or VIN
     * @param accountType AccountType for which the pause mode should be set. 
     * @param body 
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @return [Response]<[ResponseBody]>
     */
    @Headers("BFF-Authorization: true" )
    @HTTP(method = "PUT", path = "v1/vehicle/{FinOrVin}/accounts/pause", hasBody = true)
    suspend fun setPauseIntentForAccountType(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-Locale") xLocale: kotlin.String? = null, @Path("FinOrVin") finOrVin: kotlin.String, @Query("accountType") accountType: kotlin.String, @Body body: ApiSetPauseIntentForAccountTypeRequest?, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null): Response<ResponseBody>

}
