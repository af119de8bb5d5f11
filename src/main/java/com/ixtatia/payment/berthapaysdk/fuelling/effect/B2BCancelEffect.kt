/*
 * Turns a cancel request into a FuelingAction. With no active transaction, nothing is sent and
 * success is reported. Otherwise the repository cancels by pumpnGoTransactionId, and each Result
 * kind maps to one of four actions: success, no connection, cancellation not possible, or
 * cancellation failed.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.PumpnGoDataProvider
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction.CancellationNotPossibleInternal
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction.CancellationSuccessfulInternal
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction.ErrorInternalAction
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTransaction

/**
 * The repository defaults to the one from PumpnGoDataProvider, and a different repository can be
 * passed in.
 */
class B2BCancelEffect(
    private val fuelAndPayRepository:
    FuelAndPayRepository = PumpnGoDataProvider.getPumpnGoRepository()
) {

    /**
     * Cancels the active transaction; without one, cancellation counts as successful
     */
    suspend fun execute(transaction: FuelingTransaction): FuelingAction = when (transaction) {
        is FuelingTransaction.ActiveTransaction -> cancel(transaction)
        FuelingTransaction.NoActiveTransaction -> CancellationSuccessfulInternal
    }

    private suspend fun cancel(transaction: FuelingTransaction.ActiveTransaction): FuelingAction =
        when (val result = fuelAndPayRepository.cancel(transaction.pumpnGoTransactionId)) {
            is Result.Success -> CancellationSuccessfulInternal
            is Result.ApiError.NoInternetConnection -> ErrorInternalAction.NoInternetConnection()
            is Result.ApiError.Error -> ErrorInternalAction.CancellationFailed
            is Result.ApiError.Custom -> retrieveCustomError(result)
        }

    /**
     * Scans the errors in order. The first one with the code transaction_cannot_be_cancelled
     * returns CancellationNotPossibleInternal straight out of this function, because the return
     * inside the forEach lambda is non-local. If nothing matches, including when the list is
     * empty, run yields CancellationFailed.
     */
    private fun retrieveCustomError(result: Result.ApiError.Custom): FuelingAction =
        result.errors.forEach { error ->
            when (error.code) {
                "transaction_cannot_be_cancelled" -> return CancellationNotPossibleInternal
            }
        }
            .run { ErrorInternalAction.CancellationFailed }
}
