/*
 * Declares the Retrofit endpoints for parking onboarding: reading onboarding details, acting on or
 * ordering a parking card, selecting a payment asset, updating consent and retrying payment. Each
 * method only builds a Call, so nothing is sent until the caller runs execute or enqueue on it.
 * All six send the CiamID header together with a region header and a free map of extra headers,
 * and each reply is parsed into a class from the response package.
 */
package com.ixtatia.mmparkinglib.onboarding.network

import com.ixtatia.mmparkinglib.onboarding.network.request.OrderParkingCardRequest
import com.ixtatia.mmparkinglib.onboarding.network.request.UpdateConsentRequest
import com.ixtatia.mmparkinglib.onboarding.network.response.AccessPayStatus
import com.ixtatia.mmparkinglib.onboarding.network.response.ConsentStatus
import com.ixtatia.mmparkinglib.onboarding.network.response.Creditcards
import com.ixtatia.mmparkinglib.onboarding.network.response.OnboardingResponse
import com.ixtatia.mmparkinglib.onboarding.network.response.RetryPaymentResponse
import com.ixtatia.mmparkinglib.shared.utils.Region
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OnBoardingService {

    /**
     * Paths are relative and resolve against the base URL of the Retrofit instance. A null
     * countryCode or locale drops that query parameter, while section and languageCode are always
     * sent.
     */
    @GET("oaa/v1/onboarding")
    fun getOnBoardingDetails(
        @Header("FinOrVin") vin: String, @Header("CiamID") caId: String,
        @Query("languageCode") langCode: String, @Query("countryCode") countryCode: String?,
        @Query("locale") clientDataLanguage: String?, @Query("section") section: String,
        @HeaderMap headers: Map<String, String>, @Header("region") region: Region
    ): Call<OnboardingResponse>

    /**
     * The action value is URL-encoded into the path, and the card is picked by the accessId and
     * accessType headers. The region header carries the text that Retrofit's string conversion
     * gives for Region.
     */
    @PUT("oaa/v1/access/{action}")
    fun performActionOnParkingCard(
        @Header("FinOrVin") vin: String,
        @Header("CiamID") caId: String,
        @Header("accessId") accessId: String,
        @Header("accessType") accessType: String,
        @Path("action") action: String,
        @Query("locale") clientDataLanguage: String?,
        @HeaderMap headers: Map<String, String>,
        @Header("region") region: Region
    ): Call<AccessPayStatus>

    /**
     * The chosen asset travels in the assetId header rather than a body, and no FinOrVin header is
     * sent.
     */
    @PUT("oaa/v1/payment/asset/selected")
    fun selectPaymentAsset(
        @Header("CiamID") caID: String,
        @Header("assetId") fieldsId: String,
        @HeaderMap headers: Map<String, String>,
        @Header("region") region: Region
    ): Call<Creditcards>

    /**
     * The body is an UpdateConsentRequest, and the reply is parsed as ConsentStatus, which has the
     * same two fields.
     */
    @PUT("oaa/v1/onboarding/updateconsent")
    fun updateConsent(
        @Header("FinOrVin") vin: String,
        @Header("CiamID") caID: String,
        @HeaderMap headers: Map<String, String>,
        @Header("region") region: Region,
        @Body consent: UpdateConsentRequest
    ): Call<ConsentStatus>

    /**
     * Sends only the CiamID, the header map and the region, with no body and no FinOrVin header.
     */
    @PUT("oaa/v1/payment/retry")
    fun retryPayment(
        @Header("CiamID") caID: String,
        @HeaderMap headers: Map<String, String>,
        @Header("region") region: Region
    ): Call<RetryPaymentResponse>

    /**
     * Uses POST, unlike the PUT card actions, yet returns the same AccessPayStatus type.
     */
    @POST("oaa/v1/access/order")
    fun orderParkingCard(
        @Header("FinOrVin") vin: String,
        @Header("CiamID") caID: String,
        @HeaderMap headers: Map<String, String>,
        @Header("region") region: Region,
        @Body order: OrderParkingCardRequest
    ): Call<AccessPayStatus>
}
