/*
 * Defines the closed set of actions that drive a fueling payment flow: loading a station and its
 * session token, paying before pumping or after it, stepping through 3DS with a ThreeDSExecutor,
 * cancelling, resetting, retrying and reporting errors. Because FuelingAction is sealed, a when
 * over it can be checked for exhaustiveness. Most variants carry the FuelingContext or
 * FuelingSummary that the next step needs, so the flow's data travels inside the actions rather
 * than in shared fields.
 */
package com.ixtatia.payment.berthapaysdk.fuelling

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationDetails
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingSummary
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTokenParams
import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor

sealed class FuelingAction {
    sealed class Station : FuelingAction() {
        data class Init(val params: FuelingTokenParams) : FuelingAction()
        data class UpdateFuelingSessionToken(val fuelingTokenParams: FuelingTokenParams) : FuelingAction()

        data object FuelingSessionTokenUpdated : FuelingAction()
        data class StationDataInternal(val data: FuellingStationDetails) : FuelingAction()
        data class RetrieveStationDataInternal(val id: String) : FuelingAction()
    }

    sealed class PreCommit : FuelingAction() {
        /**
         * The executor is carried with the context, so whoever handles this action has what it
         * needs to run the 3DS step without looking it up elsewhere.
         */
        data class ConfirmPrePayment(val fuelingContext: FuelingContext, val executor: ThreeDSExecutor) : FuelingAction()
        data class DonePumping(val fuelingContext: FuelingContext) : FuelingAction()
    }
    data class WaitForThreeDSInternal(val fuelingContext: FuelingContext) : FuelingAction()

    data class PrePaymentSuccessInternal(val fuelingContext: FuelingContext) : FuelingAction()

    sealed class PostCommit : FuelingAction() {
        /**
         * Each member in this group extends PostCommit, so a single branch on PostCommit matches
         * all four of them.
         */
        data class StartFlow(val fuelingContext: FuelingContext, val executor: ThreeDSExecutor) : PostCommit()
        data class ConfirmPayment(val fuelingContext: FuelingContext, val executor: ThreeDSExecutor) : PostCommit()
        data class ContinuePumping(val fuelingContext: FuelingContext) : PostCommit()
        /**
         * Holds both the context and the FuelingSummary of the finished pumping, unlike
         * PaymentSuccessInternal, which keeps only the summary.
         */
        data class PumpingFinishedInternal(val fuelingContext: FuelingContext, val summary: FuelingSummary) : PostCommit()
    }

    data class PaymentSuccessInternal(val summary: FuelingSummary) : FuelingAction()

    data class CancelThreeDSInternal(val fuelingContext: FuelingContext) : FuelingAction()
    data class TransactionCreatedInternal(val fuelingContext: FuelingContext) : FuelingAction()

    /**
     * currentState records the FuelingState at the moment cancellation was requested, next to the
     * context of the session being cancelled.
     */
    data class Cancel(val fuelingContext: FuelingContext, val currentState: FuelingState) : FuelingAction()
    data object CancellationNotPossibleInternal : FuelingAction() {
        override fun toString(): String {
            return "CancellationNotPossibleInternal"
        }
    }
    data object CancellationSuccessfulInternal : FuelingAction() {
        override fun toString(): String {
            return "CancellationSuccessfulInternal"
        }
    }

    data object Reset : FuelingAction() {
        override fun toString(): String {
            return "Reset"
        }
    }

    /**
     * Error variants that carry text take a nullable String, except UnexpectedState, whose message
     * is required.
     */
    sealed class ErrorInternalAction : FuelingAction() {
        data object ConnectionToThePumpLost : ErrorInternalAction() {
            /**
             * A compile-time string constant attached to this error object, readable as
             * ConnectionToThePumpLost.ERROR without an instance.
             */
            const val ERROR = "payment_details_unavailable"

            override fun toString(): String {
                return "ConnectionToThePumpLost"
            }
        }

        data object NoTransactionId : ErrorInternalAction() {
            override fun toString(): String {
                return "NoTransactionId"
            }
        }

        data class PollingUnexpectedFailure(val message: String?) : ErrorInternalAction()
        data class UnexpectedTransactionState(val message: String?) : ErrorInternalAction()
        data class UnexpectedState(val message: String) : ErrorInternalAction()
        data object PollingPaymentFailure : ErrorInternalAction() {
            override fun toString(): String {
                return "PollingPaymentFailure"
            }
        }
        data object StationTooFar : ErrorInternalAction() {
            override fun toString(): String {
                return "StationTooFar"
            }
        }

        data class ErrorRetrievingFuelingToken(val message: String?) : ErrorInternalAction()

        /**
         * actionToRetry defaults to null, so this error can be raised with no action to repeat;
         * when it is set, it has the non-null type that Retry accepts.
         */
        data class NoInternetConnection(val actionToRetry: FuelingAction? = null) : ErrorInternalAction()

        data class ErrorStartingTransaction(val message: String?) : ErrorInternalAction()

        data class RetrievingStation(val message: String?) : ErrorInternalAction()

        data object PollingTimeout : ErrorInternalAction() {
            override fun toString(): String {
                return "PollingTimeout"
            }
        }

        data object ZeroFilling : ErrorInternalAction() {
            /**
             * Like the other ERROR constants here, this is a const on the object itself, so it can
             * be used in when branches and annotations.
             */
            const val ERROR = "zero_filling"

            override fun toString(): String {
                return "ZeroFilling"
            }
        }

        data object PreAuthExceeded : ErrorInternalAction() {
            const val ERROR = "preauth_exceeded"

            override fun toString(): String {
                return "PreAuthExceeded"
            }
        }

        data object CancellationFailed : ErrorInternalAction() {
            override fun toString(): String {
                return "CancellationFailed"
            }
        }
    }

    /**
     * The parameter is the non-null base type, so any FuelingAction can be wrapped here, including
     * an error variant or another Retry.
     */
    data class Retry(val actionToRetry: FuelingAction) : FuelingAction()
}
