/*
 * Polls the repository's fuelingStatus for the active transaction. It stops when the subclass hook
 * returns an action, the connection is lost, the coroutine is no longer active, or the attempt
 * limit is reached. The wait between requests grows by 20% from 100 ms up to 2200 ms.
 * attemptNumber is instance state that is reset at the start of each execute, so concurrent
 * execute calls on one instance share the same counter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction.ErrorInternalAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTransaction
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

abstract class PollingEffect(private val repository: FuelAndPayRepository) {

    private var attemptNumber: Int = 0

    suspend fun execute(fuelingContext: FuelingContext, fuelingState: FuelingState? = null): FuelingAction {
        val transactionId = when (val transaction = fuelingContext.transaction) {
            is FuelingTransaction.NoActiveTransaction -> return ErrorInternalAction.NoTransactionId
            is FuelingTransaction.ActiveTransaction -> transaction.pumpnGoTransactionId
        }

        // Resetting to 1 allows attempts 1 through 300, which is exactly NUMBER_OF_RETRIES
        // requests.
        resetAttempt()
        var delayTime = INITIAL_DELAY_MS
        // After cancellation, isActive ends the loop, and delay also throws CancellationException.
        while (shouldContinuePolling() && coroutineContext.isActive) {
            val fuelingDataResponse = repository.fuelingStatus(transactionId)
            // NoInternetConnection must be listed before the general ApiError branch, because when
            // takes the first branch that matches.
            val fuelingAction = when (fuelingDataResponse) {
                is Result.Success -> onSuccess(fuelingDataResponse.data.data, fuelingContext, fuelingState)
                is Result.ApiError.NoInternetConnection -> return ErrorInternalAction.NoInternetConnection()
                is Result.ApiError -> onApiError(fuelingDataResponse.exception)
            }
            if (fuelingAction != null) {
                return fuelingAction
            }
            delay(delayTime)
            // The delays run 100, 120, 144, 172 (172.8 truncated) and so on, until 2191 would grow
            // to 2629 and is capped at 2200. Over 300 attempts this adds up to about 633 seconds
            // of waiting, not counting request time.
            delayTime = delayWithExponentialBackoff(delayTime)
            attemptNumber++
        }

        // This is reached once 300 attempts have passed without an action, or once the coroutine
        // is no longer active.
        return ErrorInternalAction.PollingTimeout
    }

    abstract fun onSuccess(data: FuelingData, fuelingContext: FuelingContext, fuelingState: FuelingState?): FuelingAction?

    abstract fun onApiError(exception: Exception): FuelingAction

    private fun resetAttempt() {
        attemptNumber = 1
    }

    private fun shouldContinuePolling(): Boolean {
        return attemptNumber <= NUMBER_OF_RETRIES
    }

    /**
     * toLong truncates, so rounding never pushes the delay up, and coerceAtMost caps it at
     * maxDelay.
     */
    private fun delayWithExponentialBackoff(
        currentDelay: Long,
        maxDelay: Long = 2200L, // 2200 ms
        factor: Double = 1.2 // 1.2 (20%)
    ): Long {
        // Calculate the new delay
        val newDelay = currentDelay * factor

        // Ensure the delay doesn't exceed the maximum cap
        return newDelay.toLong().coerceAtMost(maxDelay)
    }

    companion object {
        private const val INITIAL_DELAY_MS = 100L
        private const val NUMBER_OF_RETRIES = 300
    }
}
