/*
 * Serves canned PumpnGoApi responses in place of network calls, so fueling flows can run without a
 * backend. The transaction responses are built once as fields, and each call hands back the same
 * instance. The id inside each one is the key that fuelingStatus uses to pick the next state, so
 * callers must follow the order the real flow uses. A pre-commit run goes through prePayment and
 * then fuelingStatus. A post-commit run goes through prePayment, fuelingStatus, postPayment and
 * then fuelingStatus again. Most calls suspend for five seconds to imitate latency.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.mock

import com.ixtatia.payment.berthapaysdk.fuelling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fuelling.api.PumpnGoApiFixtures
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.MpayInitTokenData
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.MpayInitTokenDataAttributes
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.MpayInitTokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.RatingTemplateResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.TransactionHistoryResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment.ShellPaymentOrig
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment.ShellPaymentToken
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment.ShellPaymentTokenData
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment.ShellPaymentTokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.TransactionRequest
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.TransactionRequestB2B
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.UserFeedback
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class MockPumpnGoApi(private val moshi: Moshi, private val debugSettings: FuelDebugSettings) :
    PumpnGoApi {
    /**
     * A pre-commit transaction is already paid when it is created. Its id "precommit_paid_id"
     * makes fuelingStatus answer with preCommitFinished.
     */
    private val preCommitPaid: Response<FuelingDataResponse> =
        Response.success(
            FuelingDataResponse(
                FuelingData(
                    "precommit_paid_id",
                    "",
                    PumpnGoApiFixtures.paymentVerified
                )
            )
        )

    private val preCommitFinished: Response<FuelingDataResponse> =
        Response.success(
            FuelingDataResponse(
                FuelingData(
                    "precommit_finished_id",
                    "",
                    PumpnGoApiFixtures.finished
                )
            )
        )

    /**
     * This is the first state of a post-commit run, returned by prePayment. Its id "postcommit_id"
     * leads fuelingStatus to postCommitPumpingFinished.
     */
    private val postCommitCreated: Response<FuelingDataResponse> =
        Response.success(
            FuelingDataResponse(
                FuelingData(
                    "postcommit_id",
                    "",
                    PumpnGoApiFixtures.initiatedFuelingStatus
                )
            )
        )

    private val postCommitPumpingFinished: Response<FuelingDataResponse> =
        Response.success(
            FuelingDataResponse(
                FuelingData(
                    "postcommit_pumping_finished_id",
                    "",
                    PumpnGoApiFixtures.pumpingFinished
                )
            )
        )

    /**
     * postPayment returns this for any transaction id. Its id "postcommit_paid_id" leads
     * fuelingStatus to postCommitFinished.
     */
    private val postCommitPaid: Response<FuelingDataResponse> =
        Response.success(
            FuelingDataResponse(
                FuelingData(
                    "postcommit_paid_id",
                    "",
                    PumpnGoApiFixtures.paymentVerified
                )
            )
        )

    private val postCommitFinished: Response<FuelingDataResponse> =
        Response.success(
            FuelingDataResponse(
                FuelingData(
                    "postcommit_finished_id",
                    "",
                    PumpnGoApiFixtures.finished
                )
            )
        )

    /**
     * The same token is returned whatever the request contains.
     */
    private val tokenResponse: Response<TokenResponse> =
        Response.success(TokenResponse("my-fake-token"))

    private val cancelResponse: Response<Unit> = Response.success(Unit)

    override suspend fun fuelingToken(request: FuelingTokenRequest): Response<TokenResponse> =
        tokenResponse

    override suspend fun stationDetail(poiId: String): Response<FillingStationResponse> =
        Response.success(FillingStationResponse(PumpnGoApiFixtures.stationRaw))

    override suspend fun prePayment(
        transactionRequest: TransactionRequest,
        poiId: String
    ): Response<FuelingDataResponse> {
        // delay suspends without blocking a thread and is cancellable, so cancelling the calling
        // coroutine ends the wait early.
        delay(5000)
        // The flow string is matched against the enum's jsonName values. For example, the
        // PRE_COMMIT jsonName yields the already-paid preCommitPaid, while the POST_COMMIT
        // jsonName yields postCommitCreated.
        val flow = transactionRequest.data.attributes.flow
        return when (flow) {
            FuelingFlowType.PRE_COMMIT.jsonName -> {
                preCommitPaid
            }
            FuelingFlowType.POST_COMMIT.jsonName -> {
                postCommitCreated
            }
            else -> {
                // error throws IllegalStateException to the caller rather than returning an
                // unsuccessful Response.
                error("Unknown flow type")
            }
        }
    }

    override suspend fun prePaymentB2B(
        transactionRequest: TransactionRequestB2B,
        poiId: String,
        lat: Double,
        lng: Double
    ): Response<FuelingDataResponse> {
        delay(5000)
        // The request, poiId and coordinates are ignored, and the call always answers with the
        // paid pre-commit state.
        return preCommitPaid
    }

    override suspend fun transactionHistory(): Response<TransactionHistoryResponse> {
        delay(5000)
        return Response.success(PumpnGoApiFixtures.transactionHistoryResponse)
    }

    override suspend fun postPayment(transactionId: String): Response<FuelingDataResponse> {
        delay(5000)
        // transactionId is not read, so this call also succeeds for pre-commit ids.
        return postCommitPaid
    }

    override suspend fun fuelingStatus(transactionId: String): Response<FuelingDataResponse> {
        delay(5000)
        // Each id moves one step forward: "precommit_paid_id" goes to finished, "postcommit_id"
        // goes to pumping finished, and "postcommit_paid_id" goes to finished. The finished and
        // pumping-finished ids are not keys here, so polling again after reaching one of those
        // states throws.
        return when (transactionId) {
            "precommit_paid_id" -> {
                preCommitFinished
            }
            "postcommit_id" -> {
                postCommitPumpingFinished
            }
            "postcommit_paid_id" -> {
                postCommitFinished
            }
            else -> error("Unknown transaction id")
        }
    }

    /**
     * Unlike most calls, this one has no delay and builds a new response on each call.
     */
    override suspend fun mpayInitToken(): Response<MpayInitTokenResponse> =
        Response.success(
            MpayInitTokenResponse(
                MpayInitTokenData(
                    "token",
                    "mpayInitToken",
                    MpayInitTokenDataAttributes(
                        "token"
                    )
                )
            )
        )

    /**
     * Any id, known or not, gets an immediate success.
     */
    override suspend fun cancel(transactionId: String): Response<Unit> {
        return cancelResponse
    }

    override suspend fun getShellPaymentAsset(
        vinNumber: String,
        signature: String
    ): Response<ShellPaymentTokenResponse> =
        Response.success(
            ShellPaymentTokenResponse(
                ShellPaymentToken(
                    ShellPaymentTokenData(
                        "123",
                        ShellPaymentOrig(
                            "1234",
                            "shell_card",
                            "Muster",
                            "12.29",
                            "1234"
                        )
                    )
                )
            )
        )

    override suspend fun getRatingTemplate(): Response<RatingTemplateResponse> {
        delay(5000)
        // The JSON in the debug settings is parsed on every call, so changes to the setting take
        // effect on the next request. Moshi returns null for a JSON null literal and throws on
        // malformed input, so only the former reaches the 404 branch.
        val response = moshi.adapter(RatingTemplateResponse::class.java)
            .fromJson(debugSettings.mockRatingTemplate)

        return if (response != null) {
            Response.success(
                response
            )
        } else {
            // The plain-text body becomes the error body of a 404 response.
            Response.error(404, "No rating template found".toResponseBody())
        }
    }

    override suspend fun submitRating(userFeedback: UserFeedback): Response<Unit> {
        delay(5000)
        // The feedback is discarded and the call always succeeds after the delay.
        return Response.success(Unit)
    }
}
