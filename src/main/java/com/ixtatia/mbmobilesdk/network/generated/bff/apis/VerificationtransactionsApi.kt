/*
 * Declares a Retrofit service with two suspending POST calls: one sends an
 * ApiVerificationTransaction to v1/verification/transaction, and the other sends an
 * ApiVerificationTransactionConfirmation to v1/verification/confirmation. Both carry the fixed
 * BFF-Authorization header plus optional locale, client and tracking headers. Both return the raw
 * ResponseBody wrapped in Response, so the caller checks the status and parses any content.
 * Nothing in this interface enforces that a confirmation follows a transaction.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVerificationTransaction
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVerificationTransactionConfirmation
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers

interface VerificationtransactionsApi {
    /**
     * Starts a verification transaction.
     *
     * @param xLocale language / a locale specification (optional)
     * @param transaction the verification transaction
     * @return okhttp3.ResponseBody
     */
    @HTTP(method = "POST", path = "v1/verification/transaction", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun initiateVerificationTransaction(
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Body transaction: ApiVerificationTransaction,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
    ): Response<ResponseBody>

    /**
     * Verification Transaction confirmation - Confirms completion of the verification.
     *
     * @param xLocale language / a locale specification (optional)
     * @param confirmation the verification transaction confirmation
     * @return okhttp3.ResponseBody
     */
    @HTTP(method = "POST", path = "v1/verification/confirmation", hasBody = true)
    @Headers("BFF-Authorization: true")
    suspend fun confirmVerificationTransaction(
        @Header("X-Locale") xLocale: kotlin.String? = null,
        @Header("ris-os-name") risOsName: kotlin.String? = null,
        @Header("ris-sdk-version") risSdkVersion: kotlin.String? = null,
        @Header("X-SessionId") xSessionId: kotlin.String? = null,
        @Header("X-TrackingId") xTrackingId: kotlin.String? = null,
        @Body confirmation: ApiVerificationTransactionConfirmation,
        @Header("X-ApplicationName") xApplicationName: kotlin.String? = null,
        @Header("ris-application-version") risApplicationVersion: kotlin.String? = null,
        @Header("ris-os-version") risOsVersion: kotlin.String? = null,
    ): Response<ResponseBody>

}
