/*
 * Supplies the per-response decisions for the polling loop in PollingEffect. Each successful
 * status response is mapped by its pumpnGoState either to a FuelingAction, which ends polling, or
 * to null, which keeps polling. Error states are refined by errorReason. fueling_done and
 * pumping_finished build a summary with FuelingSummaryMapper from both the response and the
 * context. API errors become an unexpected-failure action that carries the exception message.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.mapper.FuelingSummaryMapper
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTransaction

class FuellingPollingEffect(
    repository: FuelAndPayRepository,
    private val summaryMapper: FuelingSummaryMapper = FuelingSummaryMapper()
) : PollingEffect(repository) {

    override fun onSuccess(data: FuelingData, fuelingContext: FuelingContext, fuelingState: FuelingState?): FuelingAction? {

        val pumpnGoStatus = data.fuelingStatus.pumpnGoState
        val companyName = fuelingContext.companyName
        // When onSuccess is called from PollingEffect.execute, the transaction is always active,
        // because execute returns earlier otherwise. The empty id only occurs when onSuccess is
        // called from somewhere else.
        val transactionId = when (val transaction = fuelingContext.transaction) {
            is FuelingTransaction.NoActiveTransaction -> ""
            is FuelingTransaction.ActiveTransaction -> transaction.pumpnGoTransactionId
        }

        // Any state not listed below falls to else and returns null, so polling continues.
        return when (pumpnGoStatus) {
            PumpnGoState.unknown,
            PumpnGoState.pumping_error,
            PumpnGoState.payment_error -> onPumpnGoError(data.fuelingStatus)

            PumpnGoState.payment_verified -> {
                // While the state is ProcessingPayment, returning null keeps polling instead of
                // emitting PrePaymentSuccessInternal.
                if (fuelingState is FuelingState.ProcessingPayment)
                    null
                else
                    FuelingAction.PrePaymentSuccessInternal(fuelingContext)
            }

            // Both terminal states build the same summary. fueling_done returns it as the payment
            // result, while pumping_finished also passes fuelingContext into a PostCommit action.
            PumpnGoState.fueling_done ->
                FuelingAction.PaymentSuccessInternal(
                    summaryMapper.map(
                        transactionId = transactionId,
                        fuelingStatus = data.fuelingStatus,
                        station = fuelingContext.station,
                        paymentAsset = fuelingContext.paymentAsset,
                        mileage = fuelingContext.mileage,
                        fallbackCompanyName = companyName
                    )
                )

            PumpnGoState.pumping_finished ->
                FuelingAction.PostCommit.PumpingFinishedInternal(
                    fuelingContext, summaryMapper.map(
                        transactionId = transactionId,
                        fuelingStatus = data.fuelingStatus,
                        station = fuelingContext.station,
                        paymentAsset = fuelingContext.paymentAsset,
                        mileage = fuelingContext.mileage,
                        fallbackCompanyName = companyName
                    )
                )
            else -> null
        }
    }

    /**
     * This is never reached for NoInternetConnection, because execute handles that case before
     * calling this method.
     */
    override fun onApiError(exception: Exception): FuelingAction =
        FuelingAction.ErrorInternalAction.PollingUnexpectedFailure(exception.message)

    /**
     * Any errorReason other than the three listed maps to PollingPaymentFailure.
     */
    private fun onPumpnGoError(fuelingStatus: FuelingStatus) =
        when (fuelingStatus.errorReason) {
            "zero_filling" -> FuelingAction.ErrorInternalAction.ZeroFilling
            "preauth_exceeded" -> FuelingAction.ErrorInternalAction.PreAuthExceeded
            "payment_details_unavailable" -> FuelingAction.ErrorInternalAction.ConnectionToThePumpLost
            else -> FuelingAction.ErrorInternalAction.PollingPaymentFailure
        }
}
