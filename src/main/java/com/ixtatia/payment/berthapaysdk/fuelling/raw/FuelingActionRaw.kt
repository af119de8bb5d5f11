/*
 * Each variant holds a stored FuelingContextRaw, and one also holds a FuelingSummaryRaw; it
 * rebuilds the matching FuelingAction by turning these back into models. The executor is not a
 * field, so it is supplied when the action is restored; only PostCommitConfirmPayment passes it
 * on, and the others ignore it.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContextRaw
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingSummaryRaw
import com.ixtatia.payment.berthapaysdk.fuelling.model.asModel
import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor
import com.squareup.moshi.JsonClass

/**
 * The stored form of the actions a fueling flow can be taken up again from (the restoration manager keeps the last
 * one); [asModel] makes the action again, with the 3-D Secure executor of the screen that restores it.
 */
sealed class FuelingActionRaw {
    abstract fun asModel(executor: ThreeDSExecutor): FuelingAction

    @JsonClass(generateAdapter = true)
    data class TransactionCreatedInternal(val fuelingContext: FuelingContextRaw) : FuelingActionRaw() {
        /**
         * In the post-commit machine this leads to WaitingForPumping; in the pre-commit machine it
         * leads to ProcessingPrePayment with status polling.
         */
        override fun asModel(executor: ThreeDSExecutor) = FuelingAction.TransactionCreatedInternal(fuelingContext.asModel())
    }

    @JsonClass(generateAdapter = true)
    data class PostCommitContinuePumping(val fuelingContext: FuelingContextRaw) : FuelingActionRaw() {
        /**
         * The post-commit machine answers with ProcessingPumping and polls the payment status.
         */
        override fun asModel(executor: ThreeDSExecutor) = FuelingAction.PostCommit.ContinuePumping(fuelingContext.asModel())
    }

    @JsonClass(generateAdapter = true)
    data class PostCommitPumpingFinishedInternal(
        val fuelingContext: FuelingContextRaw,
        val fuelingSummary: FuelingSummaryRaw,
    ) : FuelingActionRaw() {
        override fun asModel(executor: ThreeDSExecutor) =
            FuelingAction.PostCommit.PumpingFinishedInternal(fuelingContext.asModel(), fuelingSummary.asModel())
    }

    @JsonClass(generateAdapter = true)
    data class PostCommitConfirmPayment(val fuelingContext: FuelingContextRaw) : FuelingActionRaw() {
        /**
         * ConfirmPayment starts the transaction again with this executor, so a restored
         * confirmation can still run a 3-D Secure check.
         */
        override fun asModel(executor: ThreeDSExecutor) =
            FuelingAction.PostCommit.ConfirmPayment(fuelingContext.asModel(), executor)
    }

    @JsonClass(generateAdapter = true)
    data class ThreeDSSuccessInternal(val fuelingContext: FuelingContextRaw) : FuelingActionRaw() {
        /**
         * Maps to the waiting action, not to a success: the flow goes back to
         * WaitingForThreeDSResult and polls the payment status.
         */
        override fun asModel(executor: ThreeDSExecutor) = FuelingAction.WaitForThreeDSInternal(fuelingContext.asModel())
    }

    @JsonClass(generateAdapter = true)
    data class PrePaymentSuccessInternal(val fuelingContext: FuelingContextRaw) : FuelingActionRaw() {
        override fun asModel(executor: ThreeDSExecutor) = FuelingAction.PrePaymentSuccessInternal(fuelingContext.asModel())
    }

    @JsonClass(generateAdapter = true)
    data class PreCommitDonePumping(val fuelingContext: FuelingContextRaw) : FuelingActionRaw() {
        /**
         * The pre-commit machine answers with ProcessingPayment and polls the payment status.
         */
        override fun asModel(executor: ThreeDSExecutor) = FuelingAction.PreCommit.DonePumping(fuelingContext.asModel())
    }
}
