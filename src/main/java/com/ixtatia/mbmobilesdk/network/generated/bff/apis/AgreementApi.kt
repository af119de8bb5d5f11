package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseV3
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPostUserAgreementsRequestV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPostUserAgreementsResponseV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserAgreementsResponseV2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface AgreementApi {

    /**
     * Get URLs for all available agreements
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param addressCountry Country id of the customer's residence in accordance to ISO 3166 country code.
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @param ldssoAppId  (optional)
     * @param ldssoAppVersion  (optional)
     * @param authorization  (optional)
     * @param usecase  (optional)
     * @param outletCity  (optional)
     * @param subsystem  (optional)
     * @param acceptanceState  (optional)
     * @return [Response]<[ApiAgreementsResponse]>
     */
    @Deprecated(message="This api was deprecated", replaceWith = ReplaceWith (""))
    @GET("v1/agreements")
    suspend fun deprecatedGetAgreementUrls(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-Locale") xLocale: kotlin.String? = null, @Query("addressCountry") addressCountry: kotlin.String? = null, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null, @Header("ldsso-appId") ldssoAppId: kotlin.String? = null, @Header("ldsso-appVersion") ldssoAppVersion: kotlin.String? = null, @Header("Authorization") authorization: kotlin.String? = null, @Query("usecase") usecase: kotlin.String? = null, @Query("outletCity") outletCity: kotlin.String? = null, @Query("subsystem") subsystem: kotlin.String? = null, @Query("acceptanceState") acceptanceState: kotlin.String? = null): Response<ApiAgreementsResponse>

    /**
     * Get URLs for all available agreements
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param addressCountry Country id of the customer's residence in accordance to ISO 3166 country code.
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @param ldssoAppId  (optional)
     * @param ldssoAppVersion  (optional)
     * @param authorization  (optional)
     * @param usecase  (optional)
     * @param outletCity  (optional)
     * @param subsystem  (optional)
     * @param acceptanceState  (optional)
     * @return [Response]<[ApiAgreementsResponseV2]>
     */
    @Deprecated(message="This api was deprecated", replaceWith = ReplaceWith (""))
    @GET("v2/agreements")
    suspend fun deprecatedGetAgreementUrlsV2(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-Locale") xLocale: kotlin.String? = null, @Query("addressCountry") addressCountry: kotlin.String? = null, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null, @Header("ldsso-appId") ldssoAppId: kotlin.String? = null, @Header("ldsso-appVersion") ldssoAppVersion: kotlin.String? = null, @Header("Authorization") authorization: kotlin.String? = null, @Query("usecase") usecase: kotlin.String? = null, @Query("outletCity") outletCity: kotlin.String? = null, @Query("subsystem") subsystem: kotlin.String? = null, @Query("acceptanceState") acceptanceState: kotlin.String? = null): Response<ApiAgreementsResponseV2>

    /**
     * Get URLs for all available agreements
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xLocale  (optional)
     * @param addressCountry Country id of the customer's residence in accordance to ISO 3166 country code.
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @param ldssoAppId  (optional)
     * @param ldssoAppVersion  (optional)
     * @param subsystem  (optional)
     * @return [Response]<[ApiAgreementsResponseV3]>
     */
    @GET("v3/agreements")
    suspend fun getAgreementsV3(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-Locale") xLocale: kotlin.String? = null, @Query("addressCountry") addressCountry: kotlin.String? = null, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null, @Header("ldsso-appId") ldssoAppId: kotlin.String? = null, @Header("ldsso-appVersion") ldssoAppVersion: kotlin.String? = null, @Query("subsystem") subsystem: kotlin.String? = null): Response<ApiAgreementsResponseV3>

    /**
     * This method returns user data concerning agreements related to the user.
     *
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @param ldssoAppId  (optional)
     * @param ldssoAppVersion  (optional)
     * @param returnOnlyNewCodoDocuments Whether only new CODO documents should be returned  (optional)
     * @param subsystem  (optional)
     * @param acceptanceState  (optional)
     * @return [Response]<[ApiUserAgreementsResponseV2]>
     */
    @Headers("BFF-Authorization: true" )
    @GET("v2/user/agreements")
    suspend fun getUserAgreementsV2(@Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null, @Header("ldsso-appId") ldssoAppId: kotlin.String? = null, @Header("ldsso-appVersion") ldssoAppVersion: kotlin.String? = null, @Query("returnOnlyNewCodoDocuments") returnOnlyNewCodoDocuments: kotlin.Boolean? = null, @Query("subsystem") subsystem: kotlin.String? = null, @Query("acceptanceState") acceptanceState: kotlin.String? = null): Response<ApiUserAgreementsResponseV2>

    /**
     * This method allows to pass user data  concerning agreements related to the user.
     *
     * @param xLocale  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId  (optional)
     * @param xTrackingId  (optional)
     * @param body 
     * @param xApplicationName  (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsVersion  (optional)
     * @param ldssoAppId  (optional)
     * @param ldssoAppVersion  (optional)
     * @return [Response]<[ApiPostUserAgreementsResponseV2]>
     */
    @Headers("BFF-Authorization: true" )
    @HTTP(method = "POST", path = "v2/user/agreements", hasBody = true)
    suspend fun postUserAgreementsV2(@Header("X-Locale") xLocale: kotlin.String? = null, @Header("ris-os-name") risOsName: kotlin.String? = null, @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null, @Header("X-SessionId") xSessionId: kotlin.String? = null, @Header("X-TrackingId") xTrackingId: kotlin.String? = null, @Body body: ApiPostUserAgreementsRequestV2?, @Header("X-ApplicationName") xApplicationName: kotlin.String? = null, @Header("ris-application-version") risApplicationVersion: kotlin.String? = null, @Header("ris-os-version") risOsVersion: kotlin.String? = null, @Header("ldsso-appId") ldssoAppId: kotlin.String? = null, @Header("ldsso-appVersion") ldssoAppVersion: kotlin.String? = null): Response<ApiPostUserAgreementsResponseV2>

}
