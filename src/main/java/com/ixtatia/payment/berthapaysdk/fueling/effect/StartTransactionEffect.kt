/*
 * Starts a pre-payment fueling transaction and carries it through 3DS verification. execute reads
 * the fueling context from FuelingDataRepository, sends a prePayment request, and passes a
 * successful response to onSuccessfulRequest, which chooses the next step from the returned
 * pumpnGoState. When verification is pending, the transaction id is cached and ThreeDSEffect runs
 * with the caller's executor. An already verified payment skips 3DS, and both paths end in
 * ThreeDSSuccess built from the context.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import androidx.annotation.VisibleForTesting
import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction.ErrorInternalAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.PumpnGoRepository
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingDataRepository
import com.ixtatia.payment.berthapaysdk.fueling.cache.TransactionId
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSResult

internal class StartTransactionEffect(
    private val repository: PumpnGoRepository,
    private val threeDSEffect: ThreeDSEffect,
    private val fuelingDataRepository: FuelingDataRepository
) {
    suspend fun execute(effect: FuelingEffect.StartTransaction): FuelingAction {
        // The same context is passed on, so the success action reports the pump, amount and
        // station that were requested.
        val data = fuelingDataRepository.fuelingContext()
        // NoInternetConnection gets its own action, while Error and Custom both become
        // ErrorStartingTransaction carrying the exception's message.
        return when (
            val result = repository.prePayment(
                pump = data.pump,
                amount = valueToEuroCent(data.amount),
                stationId = data.station.id.toString(),
                deviceInformation = effect.executor.deviceInformation()
            )
        ) {
            is Result.Success -> onSuccessfulRequest(
                effect,
                result.data.data,
                data
            )
            is Result.ApiError -> when (result) {
                is Result.ApiError.NoInternetConnection ->
                    ErrorInternalAction.NoInternetConnection
                is Result.ApiError.Error, is Result.ApiError.Custom ->
                    ErrorInternalAction.ErrorStartingTransaction(result.exception.message)
            }
        }
    }

    // Pending verification states store the transaction id and run 3DS; any other state is unexpected
    @VisibleForTesting
    internal suspend fun onSuccessfulRequest(
        effect: FuelingEffect.StartTransaction,
        fuelingData: FuelingData,
        fuelingContext: FuelingContext
    ): FuelingAction =
        when (fuelingData.fuelingStatus.pumpnGoState) {
            // In these states a missing paymentTransactionId throws an IllegalStateException
            // through error() instead of returning an error action.
            PumpnGoState.fueling_process_initiated, PumpnGoState.payment_verification -> fuelingData
                .fuelingStatus.paymentTransactionId?.also {
                    // The id is stored together with the fueling data id before 3DS runs, so it
                    // stays cached even if 3DS then fails.
                    fuelingDataRepository.save(TransactionId(it, fuelingData.id))
                }
                ?.let { executeThreeDSEffect(effect, fuelingContext, it) }
                ?: error("We should have a transaction id")
            PumpnGoState.payment_verified ->
                threeDSSuccessResult(fuelingContext)
            else -> ErrorInternalAction.UnexpectedTransactionState(
                "Error state ${fuelingData.fuelingStatus.pumpnGoState}"
            )
        }

    @VisibleForTesting
    internal suspend fun executeThreeDSEffect(
        effect: FuelingEffect.StartTransaction,
        data: FuelingContext,
        transactionId: String
    ): FuelingAction =
        when (threeDSEffect.execute(effect.executor, transactionId)) {
            // A failure ends in ThreeDSFail, and a success produces the same action as an already
            // verified payment.
            ThreeDSResult.Failure -> ErrorInternalAction.ThreeDSFail
            ThreeDSResult.Success -> threeDSSuccessResult(data)
        }

    private fun threeDSSuccessResult(data: FuelingContext) =
        FuelingAction.ThreeDSSuccess(data.pump, data.amount, data.station)

    /**
     * Converts whole units to cents, so an amount of 50 is sent as 5000.
     */
    private fun valueToEuroCent(amount: Int) = amount * 100
}
