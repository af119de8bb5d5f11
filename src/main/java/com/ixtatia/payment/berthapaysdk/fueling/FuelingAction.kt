/*
 * Defines the closed set of actions for a fueling flow, from start-up and pump and amount
 * confirmation through 3-D Secure, payment polling and cancellation. Every action is a plain
 * value. Several steps carry the same pump, amount and station trio. All failures sit under
 * ErrorInternalAction, so a handler can match them as one group. Because the hierarchy is sealed,
 * a Kotlin when over FuelingAction can be exhaustive without an else branch.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.model.FuelingSummary
import com.ixtatia.payment.berthapaysdk.fueling.model.InitParams
import com.ixtatia.payment.berthapaysdk.fueling.threeds.AndroidThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition
import java.util.UUID

sealed class FuelingAction {
    data class Init(val params: InitParams) : FuelingAction()
    /**
     * Holds the executor as AndroidThreeDSExecutor, whereas StartPrePaymentInternalAction stores
     * it as ThreeDSExecutor.
     */
    data class ConfirmPrePayment(
        val selectedPump: FillingStationPump,
        val amount: Int,
        val executor: AndroidThreeDSExecutor,
    ) : FuelingAction()

    /**
     * Actions without a payload are singleton objects, so a when branch can name them directly
     * instead of using an is check.
     */
    object DonePumping : FuelingAction()
    object Retry : FuelingAction()
    object Cancel : FuelingAction()
    object CancellationDismissed : FuelingAction()

    data class RetrieveStationData(val id: UUID) : FuelingAction()

    sealed class ErrorInternalAction : FuelingAction() {
        object NoInternetConnection : ErrorInternalAction()
        object NoTransactionId : ErrorInternalAction()
        object StationTooFar : ErrorInternalAction()
        data class UnexpectedState(val message: String) : ErrorInternalAction()
        /**
         * These messages are nullable, unlike the one in UnexpectedState, so handlers must cope
         * with a missing message.
         */
        data class ErrorRetrievingFuelingToken(val message: String?) : ErrorInternalAction()
        data class RetrievingStation(val message: String?) : ErrorInternalAction()
        data class ErrorStartingTransaction(val message: String?) : ErrorInternalAction()
        data class UnexpectedTransactionState(val message: String?) : ErrorInternalAction()
        object ThreeDSFail : ErrorInternalAction()
        object PollingTimeout : ErrorInternalAction()
        data class PollingUnexpectedFailure(val message: String?) : ErrorInternalAction()
        object PollingPaymentFailure : ErrorInternalAction()
        object CancellationFailed : ErrorInternalAction()

        object PreAuthExceeded : ErrorInternalAction() {
            /**
             * A compile-time constant, usable wherever Kotlin needs a constant expression, such as
             * a when branch that compares an incoming error code string.
             */
            const val ERROR = "preauth_exceeded"
        }
    }

    data class StationDataInternalAction(val data: FillingStationDetails) : FuelingAction()
    data class StartPrePaymentInternalAction(
        val pump: FillingStationPump,
        val amount: Int,
        val station: FillingStationDetails,
        val executor: ThreeDSExecutor,
    ) : FuelingAction()

    data class StartPaymentProcessingInternalAction(
        val pump: FillingStationPump,
        val amount: Int,
        val station: FillingStationDetails,
    ) : FuelingAction()

    data class ThreeDSSuccess(
        val pump: FillingStationPump,
        val amount: Int,
        val station: FillingStationDetails,
    ) :
        FuelingAction()

    data class PaymentPollingResultInternalAction(val summary: FuelingSummary) : FuelingAction()
    /**
     * Wraps a FuelingTransition, while the cancellation outcomes below wrap a FuelingState.
     */
    data class RetryWithTransitionInternalAction(val prevTransition: FuelingTransition) : FuelingAction()

    object CancellationSuccessful : FuelingAction()
    /**
     * These two carry a whole FuelingState, while CancellationSuccessful and CancellationFailed
     * carry nothing.
     */
    data class CancellationNotPossible(val prevState: FuelingState) : FuelingAction()
    data class CancellationDismissedRestoreState(val stateBeforeCancellation: FuelingState) : FuelingAction()
}
