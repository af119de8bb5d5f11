/*
 * Starts a fuelling transaction for the context's flow type and turns the repository reply into
 * the next FuelingAction. execute picks one repository call per flow type, then
 * onSuccessfulRequest maps the returned pumpnGoState to an action. For each recognised state,
 * update copies the context with the new transaction id and payment transaction id. When the state
 * is payment_verification, executeThreeDSEffect first fetches an init token and then runs
 * ThreeDSEffect with the payment transaction id. Failures of the first repository call become
 * error actions, while failures to fetch the init token are thrown as exceptions.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.MpayInitTokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTransaction
import com.ixtatia.payment.berthapaysdk.payment.MpayInitTokenFetcher
import com.ixtatia.payment.berthapaysdk.payment.models.ThreeDSResult

/**
 * initTokenFetcher defaults to MpayInitTokenFetcher.create(), so callers pass it only to supply a
 * different fetcher.
 */
class TransactionEffect(
    private val repository: FuelAndPayRepository,
    private val threeDSEffect: ThreeDSEffect,
    private val initTokenFetcher: MpayInitTokenFetcher = MpayInitTokenFetcher.create()
) {

    suspend fun execute(effect: FuelingEffect.StartTransaction): FuelingAction {
        val fuelingContext = effect.fuelingContext
        // flowType must be set before this effect runs; a null value throws
        // IllegalArgumentException here.
        val flowType = requireNotNull(fuelingContext.flowType)
        // The NoInternetConnection branch comes before the general ApiError branch so that it gets
        // its own action; swapping them would route it to ErrorStartingTransaction.
        return when (
            val result = when (flowType) {
                // Pre-commit sends the price as the toInt() result times 100, so a value of 50 is
                // sent as 5000.
                FuelingFlowType.PRE_COMMIT ->
                    repository.createTransaction(
                        flowType,
                        fuelingContext.pump,
                        fuelingContext.price.isoPrice.toInt().valueToEuroCent(),
                        fuelingContext.station.id,
                        effect.executor.deviceInformation(),
                        fuelTypeId = fuelingContext.fuelTypeId,
                        userTaxId = fuelingContext.userTaxId
                    )
                // Post-commit creates a transaction with a zero amount when none is active;
                // otherwise it continues the existing one through postPayment, keyed by its
                // pumpnGo id.
                FuelingFlowType.POST_COMMIT -> when (val transaction = fuelingContext.transaction) {
                    is FuelingTransaction.NoActiveTransaction ->
                        repository.createTransaction(
                            flowType,
                            fuelingContext.pump,
                            0,
                            fuelingContext.station.id,
                            effect.executor.deviceInformation(),
                            fuelTypeId = fuelingContext.fuelTypeId,
                            userTaxId = fuelingContext.userTaxId
                        )
                    is FuelingTransaction.ActiveTransaction ->
                        repository.postPayment(transaction.pumpnGoTransactionId)
                }
                // B2B reads the optional prepayment params; when they are absent, fallback values
                // are passed for poiId and coordinates, and odometerReading may be null.
                FuelingFlowType.B2B ->
                    repository.prePaymentB2B(
                        fuelingContext.pump, fuelingContext.b2BPrePaymentParams?.poiId ?: "",
                        fuelingContext.b2BPrePaymentParams?.odometerReading, fuelingContext.b2BPrePaymentParams?.lat ?: 0.0,
                        fuelingContext.b2BPrePaymentParams?.lng ?: 0.0
                    )
            }
        ) {
            is Result.Success -> onSuccessfulRequest(effect, result.data.data, fuelingContext)
            is Result.ApiError.NoInternetConnection -> FuelingAction.ErrorInternalAction.NoInternetConnection()
            is Result.ApiError -> FuelingAction.ErrorInternalAction.ErrorStartingTransaction(result.exception.message)
        }
    }

    private suspend fun onSuccessfulRequest(
        effect: FuelingEffect.StartTransaction,
        fuelingData: FuelingData,
        fuelingContext: FuelingContext
    ): FuelingAction {
        // Each recognised state stores the transaction ids through update; any other state yields
        // UnexpectedTransactionState and carries no context.
        return when (fuelingData.fuelingStatus.pumpnGoState) {
            PumpnGoState.fueling_process_initiated ->
                FuelingAction.TransactionCreatedInternal(update(fuelingContext, fuelingData))
            PumpnGoState.pumping_in_progress,
            PumpnGoState.payment_verified ->
                FuelingAction.PrePaymentSuccessInternal(update(fuelingContext, fuelingData))
            // Verification requires the 3DS step before the flow can continue.
            PumpnGoState.payment_verification ->
                executeThreeDSEffect(effect, update(fuelingContext, fuelingData))
            else ->
                FuelingAction.ErrorInternalAction.UnexpectedTransactionState(
                    "Error state ${fuelingData.fuelingStatus.pumpnGoState}"
                )
        }
    }

    private fun update(
        fuelingContext: FuelingContext,
        fuelingData: FuelingData
    ): FuelingContext {
        // copy keeps every other context field and replaces only the transaction with an active
        // one built from the reply's id and payment transaction id.
        return fuelingContext.copy(
            transaction = FuelingTransaction.ActiveTransaction(
                fuelingData.id,
                fuelingData.fuelingStatus.paymentTransactionId
            )
        )
    }

    /**
     * Takes the token id from the nested data of a successful response.
     */
    private fun extractMpayInitToken(result: Result.Success<MpayInitTokenResponse>) = result.data.data.id

    private suspend fun executeThreeDSEffect(
        effect: FuelingEffect.StartTransaction,
        fuelingContext: FuelingContext
    ): FuelingAction {
        // update always sets an ActiveTransaction, so this check fails only when the reply had no
        // payment transaction id; it also lets the later access use the id as non-null.
        require(fuelingContext.transaction is FuelingTransaction.ActiveTransaction && fuelingContext.transaction.paymentTransactionId != null) {
            "Transaction should be Active and has PaymentId"
        }

        // The token must be fetched before 3DS starts; if fetching fails, the error is thrown
        // rather than returned, so callers of execute receive an exception.
        return when (val tokenResult = initTokenFetcher.fetchMpayInitToken()) {
            is Result.Success -> {
                when (
                    threeDSEffect.execute(
                        effect.executor,
                        fuelingContext.transaction.paymentTransactionId,
                        extractMpayInitToken(tokenResult)
                    )
                ) {
                    // Failure and Success both return WaitForThreeDSInternal with the updated
                    // context; only Canceled produces a different action.
                    ThreeDSResult.Failure -> FuelingAction.WaitForThreeDSInternal(fuelingContext)
                    ThreeDSResult.Success -> FuelingAction.WaitForThreeDSInternal(fuelingContext)
                    ThreeDSResult.Canceled -> FuelingAction.CancelThreeDSInternal(fuelingContext)
                }
            }
            is Result.ApiError.Custom,
            is Result.ApiError.Error -> {
                throw IllegalArgumentException("Error fetching MpayInitToken")
            }
            is Result.ApiError.NoInternetConnection -> {
                throw IllegalArgumentException("No Internet Connection")
            }
        }
    }

    /**
     * Uses Int multiplication, so 12 becomes 1200.
     */
    private fun Int.valueToEuroCent() = this * 100
}
