/*
 * Polls the remote fueling status for one transaction until it reaches a terminal state, fails or
 * runs out of attempts, and maps the outcome to a FuelingAction. Each loop pass makes one status
 * request, and onSuccessfulRequest maps a successful response. It returns null for in-progress
 * states, so the loop waits and asks again. attemptNumber is instance state that execute resets
 * before polling, and the wait between requests grows by a factor of 1.2 up to 2200 ms.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.PumpnGoRepository
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingDataRepository
import com.ixtatia.payment.berthapaysdk.fueling.cache.PaymentAssetRepository
import com.ixtatia.payment.berthapaysdk.fueling.mapper.FuelingSummaryMapper
import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentMethod
import com.ixtatia.payment.berthapaysdk.payment.toPaymentMethod

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal class PollingEffect(
    private val repository: PumpnGoRepository,
    private val summaryMapper: FuelingSummaryMapper = FuelingSummaryMapper(),
    private val paymentAssetRepository: PaymentAssetRepository,
    private val fuelingDataRepository: FuelingDataRepository,
) {

    private var attemptNumber = 0

    suspend fun execute(transactionId: String): FuelingAction {

        // Starting at 1, with the limit checked as attemptNumber <= 300, allows at most 300 status
        // requests per execute call.
        resetAttempt()
        var delayMillis = INITIAL_DELAY_MS

        while (shouldContinuePolling() && coroutineContext.isActive) {
            val result = repository.fuelingStatus(transactionId)
            // when takes the first matching branch, so a missing connection is reported as
            // NoInternetConnection before the broader ApiError branch maps other errors to
            // PollingUnexpectedFailure.
            when (result) {
                is Result.Success -> {
                    // The cached context and payment method are fetched on every successful
                    // response, including in-progress ones that only lead to another wait.
                    val context = fuelingDataRepository.fuelingContext()
                    val response = result.data.data
                    val stationDetails = context.station
                    val pump = context.pump
                    val paymentMethod = paymentMethod()
                    val action = onSuccessfulRequest(response, stationDetails, pump, paymentMethod)
                    if (action != null) {
                        return action
                    }
                }
                is Result.ApiError.NoInternetConnection ->
                    return FuelingAction.ErrorInternalAction.NoInternetConnection
                is Result.ApiError ->
                    return FuelingAction.ErrorInternalAction.PollingUnexpectedFailure(result.exception.message)
            }
            // delay next request with exponential back-off
            delay(delayMillis)
            // Example: 100 ms becomes 120, then 144, then 172 after truncation to Long, and later
            // values stop growing at the 2200 ms cap.
            delayMillis = delayWithExponentialBackoff(delayMillis)
            attemptNumber += 1

        }

        // Reached after the attempt limit, or when the coroutine is no longer active at the loop
        // check.
        return FuelingAction.ErrorInternalAction.PollingTimeout
    }

    private suspend fun paymentMethod(): PaymentMethod =
        paymentAssetRepository.fetch().toPaymentMethod()

    private fun onSuccessfulRequest(
        response: FuelingData,
        stationDetails: FillingStationDetails,
        pump: FillingStationPump,
        paymentMethod: PaymentMethod,
    ): FuelingAction? {
        // Only unknown, pumping_error and payment_error count as errors, and only fueling_done as
        // success; every other state returns null, so polling continues.
        when (response.fuelingStatus.pumpnGoState) {
            PumpnGoState.unknown,
            PumpnGoState.pumping_error,
            PumpnGoState.payment_error -> {
                return onPumpnGoError(response.fuelingStatus)
            }
            PumpnGoState.fueling_done -> {
                val summary = summaryMapper.map(
                    response.fuelingStatus,
                    stationDetails,
                    pump.title,
                    paymentMethod,
                )
                return FuelingAction.PaymentPollingResultInternalAction(summary)
            }
            else -> return null
        }
    }

    private fun onPumpnGoError(fuelingStatus: FuelingStatus): FuelingAction.ErrorInternalAction {
        // Only this error reason maps to PreAuthExceeded; any other reason gives
        // PollingPaymentFailure.
        return if (fuelingStatus.errorReason == "preauth_exceeded") {
            FuelingAction.ErrorInternalAction.PreAuthExceeded
        } else {
            FuelingAction.ErrorInternalAction.PollingPaymentFailure
        }
    }

    private fun resetAttempt() {
        attemptNumber = 1
    }

    private fun shouldContinuePolling(): Boolean {
        return attemptNumber <= NUMBER_OF_RETRIES
    }

    private fun delayWithExponentialBackoff(
        currentDelay: Long,
        maxDelay: Long = 2200,
        factor: Double = 1.2,
    ): Long {
        return (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    companion object {
        // Delay after the first status request; grows with each further attempt
        private const val INITIAL_DELAY_MS = 100L

        // Maximum number of status requests before polling times out
        private const val NUMBER_OF_RETRIES = 300
    }
}
