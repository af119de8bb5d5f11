/*
 * Cancels the active fueling transaction, if there is one, through the remote repository and turns
 * the outcome into a FuelingAction. execute reads the cached transaction first, and only a Data
 * transaction leads to a network cancel. A custom error naming the non-cancellable code also reads
 * the cached state, to recover the state that came before the last transition.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.PumpnGoDataProvider
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.PumpnGoRepository
import com.ixtatia.payment.berthapaysdk.fueling.cache.CachedState
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingDataRepository
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingTransaction

internal class CancelEffect(
    private val pumpnGoRepository: PumpnGoRepository = PumpnGoDataProvider.provideRepository(),
    private val fuelingRepository: FuelingDataRepository = PumpnGoDataProvider.provideCacheRepository(),
) {

    /**
     * With no active transaction nothing is sent, and cancellation is reported as successful.
     */
    suspend fun execute() =
        when (val transaction = fuelingRepository.transaction()) {
            is FuelingTransaction.Data -> {
                cancel(transaction)
            }
            FuelingTransaction.NoActiveTransaction -> FuelingAction.CancellationSuccessful
        }

    private suspend fun cancel(transaction: FuelingTransaction.Data): FuelingAction {
        val pumpnGoTransactionId = transaction.id.pumpnGoTransactionId
        // The remote call uses only the PumpnGo id taken from the cached transaction's id.
        val response = pumpnGoRepository.cancel(pumpnGoTransactionId)
        return when (response) {
            is Result.Success -> FuelingAction.CancellationSuccessful
            is Result.ApiError.NoInternetConnection -> FuelingAction.ErrorInternalAction.NoInternetConnection
            is Result.ApiError.Error -> FuelingAction.ErrorInternalAction.CancellationFailed
            is Result.ApiError.Custom -> retrieveCustomError(response)
        }
    }

    private fun retrieveCustomError(errorResponse: Result.ApiError.Custom): FuelingAction {
        // Matches if any returned error carries this code; an empty error list falls through to
        // CancellationFailed.
        val errorType = errorResponse.errors.any {
            it.code == "transaction_cannot_be_cancelled"
        }
        if (errorType) return FuelingAction.CancellationNotPossible(previousState())
        return FuelingAction.ErrorInternalAction.CancellationFailed
    }

    private fun previousState(): FuelingState? =
        when (val state = fuelingRepository.state()) {
            is CachedState.Cached -> {
                state.transition.prevState
            }
            CachedState.NoCache -> {
                // Throws IllegalStateException when the cache holds no state, whereas
                // CancelRestoreEffect returns an UnexpectedState action in the same case.
                error("We should have a cached data")
            }
        }
}
