/*
 * Stands in for the PumpnGo backend by returning preset Retrofit responses instead of calling the
 * network. Tests first call the setter methods or assign the public vars, then run the code under
 * test, and each suspend endpoint hands back whatever response is held at that moment. A shared
 * noConnectionError flag makes stationDetail, prePayment and fuelingStatus throw
 * UnknownHostException, while fuelingToken, mpayInitToken and cancel ignore it. fuelingStatus
 * wraps statusResponse in a fresh envelope on every call and counts successful calls, so tests can
 * check how often status was polled.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.InitTokenData
import com.ixtatia.payment.berthapaysdk.fueling.api.model.InitTokenDataAttributes
import com.ixtatia.payment.berthapaysdk.fueling.api.model.InitTokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fueling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.CustomApiError
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.CustomApiErrorEnvelope
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fueling.api.request.TransactionRequest
import com.squareup.moshi.Moshi
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Customizable fake api implementation for testing purposes
 */
class FakePumpnGoApi : PumpnGoApi {

    /**
     * Shared by three endpoints. setStationResponseConnectionError and setNoInternetError both
     * turn it on, so a station connection error also breaks prePayment and fuelingStatus.
     */
    private var noConnectionError = false
    /**
     * Defaults to the fueling_done fixture and is read again on each fuelingStatus call, so a
     * change takes effect on the next poll.
     */
    var statusResponse = PumpnGoApiFixtures.finished

    var stationResponse: Response<FillingStationResponse> =
        Response.success(FillingStationResponse(PumpnGoApiFixtures.fillingStationDetail))
        private set

    /**
     * Never reset here, so a test reusing one instance must reset it itself.
     */
    var totalStatusApiCalls = 0

    var prePaymentResponse =
        Response.success(
            FuelingDataResponse(
                FuelingData(
                    id = "id",
                    type = "transaction",
                    attributes = PumpnGoApiFixtures.initiatedFuelingStatus
                )
            )
        )

    /**
     * Only setStationTooFarErrorResponse (422) and setTokenErrorResponse (500) change this.
     */
    var tokenResponse: Response<TokenResponse> = Response.success(TokenResponse("my-fake-token"))
        private set

    private var cancelResponse: Response<Unit> = Response.success(Unit)

    /**
     * Ignores both the request and the connection flag.
     */
    override suspend fun fuelingToken(request: FuelingTokenRequest): Response<TokenResponse> {
        return tokenResponse
    }

    override suspend fun stationDetail(poiId: String): Response<FillingStationResponse> {
        if (noConnectionError) {
            throw UnknownHostException()
        }
        return stationResponse
    }

    override suspend fun prePayment(
        transactionRequest: TransactionRequest,
        poiId: String
    ): Response<FuelingDataResponse> {
        if (noConnectionError) {
            throw UnknownHostException()
        }
        return prePaymentResponse
    }

    /**
     * The throw comes before the increment, so failed calls are not counted: two calls with the
     * flag on and then one with it off leave the counter at 1.
     */
    override suspend fun fuelingStatus(transactionId: String): Response<FuelingDataResponse> {
        if (noConnectionError) {
            throw UnknownHostException()
        }
        totalStatusApiCalls++
        return Response.success(
            FuelingDataResponse(
                FuelingData(
                    id = "id",
                    type = "transaction",
                    attributes = statusResponse
                )
            )
        )
    }

    override suspend fun mpayInitToken(headers: Map<String, String>): Response<InitTokenResponse> {
        return Response.success(InitTokenResponse(InitTokenData("token", "mpayInitToken", InitTokenDataAttributes("token"))))
    }

    override suspend fun cancel(transactionId: String): Response<Unit> {
        return cancelResponse
    }

    /**
     * Also clears the connection flag, which restores prePayment and fuelingStatus as well.
     */
    fun setStationResponseSuccess() {
        noConnectionError = false
        stationResponse = Response.success(FillingStationResponse(PumpnGoApiFixtures.fillingStationDetail))
    }

    /**
     * Leaves stationResponse as it is, so clearing the flag later brings back the previously set
     * response.
     */
    fun setStationResponseConnectionError() {
        noConnectionError = true
    }

    /**
     * Does not clear the flag, and the flag check runs before the return, so an active connection
     * error still wins over this 500.
     */
    fun setStationResponseError() {
        stationResponse = Response.error(500, "".toResponseBody())
    }

    fun setStatusResponseWithPreAuthExceeded() {
        statusResponse =
            PumpnGoApiFixtures.paymentInProgress.copy(
                state = PumpnGoState.payment_error,
                errorCode = "preauth_exceeded"
            )
    }

    /**
     * The 422 goes on the token endpoint, not on stationDetail.
     */
    fun setStationTooFarErrorResponse() {
        tokenResponse = Response.error(422, stationOutOfRange().toResponseBody())
    }

    fun setTokenErrorResponse() {
        tokenResponse = Response.error(500, "".toResponseBody())
    }

    fun setCancelError() {
        cancelResponse = Response.error(500, "".toResponseBody())
    }

    /**
     * Serialising through the envelope class gives the body the same JSON shape that the
     * CustomApiErrorEnvelope type has.
     */
    fun setCancellationBlockedError() {

        val moshi = Moshi.Builder().build()
        val apiErrorEnvelope = moshi.adapter(CustomApiErrorEnvelope::class.java)

        val jsonError =
            apiErrorEnvelope.toJson(CustomApiErrorEnvelope(listOf(CustomApiError("transaction_cannot_be_cancelled", null))))

        cancelResponse = Response.error(422, jsonError.toResponseBody())
    }

    fun setNoInternetError() {
        noConnectionError = true
    }

    fun removeInternetError() {
        noConnectionError = false
    }

    /**
     * trimIndent strips the common leading indentation, leaving a compact JSON:API error document.
     */
    private fun stationOutOfRange(): String {
        return """
{
  "jsonapi" : {
    "version" : "1.0"
  },
  "errors" : [
    {
      "status" : "unprocessable_entity",
      "code" : "poi_out_of_range"
    }
  ]
} 
""".trimIndent()
    }
}
