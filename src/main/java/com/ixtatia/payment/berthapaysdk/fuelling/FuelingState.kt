package com.ixtatia.payment.berthapaysdk.fuelling

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationDetails
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingSummary

/**
 * The states of the fuel-and-pay flows as their state machines emit them: the station data (token and station), the
 * pre-commit flow (pay first, then fuel), the post-commit flow (fuel first, then pay), the cancellation and the errors.
 * States that carry the flow's [FuelingContext] hand it on from one step to the next.
 */
sealed class FuelingState {

    /** The flow's context in the states that carry one, else null. */
    open val fuelingContext: FuelingContext? get() = null

    /** The initial state, and the state after a reset. */
    data object Idle : FuelingState()

    /** The fueling session token and then the station's data are being fetched. */
    data object ProcessingStationData : FuelingState()

    /** The station's data are there (see [Station.Loaded]). */
    data object StationDataResolved : FuelingState()

    /** The user accepted the terms of use; the flow goes on loading. */
    data object UserAcceptedTermsOfUse : FuelingState()

    /** The station's data could not be had. */
    data object StationDataError : FuelingState()

    sealed class Station : FuelingState() {
        /** The station with its pumps, fuel types and prices. */
        data class Loaded(val stationDetails: FuellingStationDetails) : Station()
    }

    /** The pre-payment is being authorised (transaction created, payment being checked). */
    data class ProcessingPrePayment(override val fuelingContext: FuelingContext) : PreCommit.Processing()

    /** The 3-D Secure check of the payment ran; its outcome is awaited from the backend. */
    data class WaitingForThreeDSResult(override val fuelingContext: FuelingContext) : PreCommit.Processing()

    /** The user cancelled the 3-D Secure check. */
    data class CancelThreeDS(override val fuelingContext: FuelingContext) : PreCommit.Processing()

    /** The pre-payment is authorised and the pump unlocked: the user may fuel. */
    data class WaitingForPumping(override val fuelingContext: FuelingContext) : FuelingState()

    /** The user is done fueling; the backend settles the payment. */
    data class ProcessingPayment(override val fuelingContext: FuelingContext) : FuelingState()

    /** The fueling is paid: its receipt. */
    data class FuelingFinished(val summary: FuelingSummary) : PreCommit.NormalPreCommitEnd()

    /** Nothing was fueled. */
    data object ZeroFueling : FuelingState()

    sealed class PreCommit : FuelingState() {
        data object None : PreCommit()
        /** The pre-payment's steps before the pump is the user's (the container keeps the flow open on them). */
        sealed class Processing : PreCommit()
        /** The pre-paid fueling's end, its receipt ([FuelingFinished]). */
        sealed class NormalPreCommitEnd : PreCommit()
        data object Error : PreCommit()

        sealed class Aborted : PreCommit() {
            data object Default : Aborted()
            data object ErrorFromPreCommitStartSdkTracking : Aborted()
            data object ErrorBackendTimeout : Aborted()
            data object PreCommitAbortFailedBackendError : Aborted()
            data object PreCommitAbortFailedConnectingToThePumpBackend : Aborted()
            data object PreCommitAbortFailedResetPumpNotPossibleBackend : Aborted()
            data object UserIsTooFarFromThePump : Aborted()
        }
    }

    sealed class PostCommit : FuelingState() {
        /** The pump is being reserved for the user (transaction created with no amount). */
        data class ProcessingPumpConfirmation(override val fuelingContext: FuelingContext) : PostCommit()

        /** The pump is unlocked: the user may fuel. */
        data class WaitingForPumping(override val fuelingContext: FuelingContext) : PostCommit()

        /** The user is fueling; the backend reports when the pump is hung up. */
        data class ProcessingPumping(override val fuelingContext: FuelingContext) : PostCommit()

        /** Fueling is done; the user confirms the payment of [summary]. */
        data class FinishedPumpingAndWaitingForPayment(
            override val fuelingContext: FuelingContext,
            val summary: FuelingSummary,
        ) : PostCommit()

        /** The payment is being settled. */
        data class ProcessingPayment(override val fuelingContext: FuelingContext) : PostCommit()

        /** The fueling is paid: its receipt. */
        data class FuelingFinished(val summary: FuelingSummary) : PostCommit()

        sealed class PostCommitEnd : PostCommit() {
            data object NormalPostCommitEnd : PostCommitEnd()
        }

        sealed class Aborted : PostCommit() {
            data object Default : Aborted()
            data object ErrorFromConfirmPumpingSdkTracking : Aborted()
            data object PostCommitAbortFailedBackendError : Aborted()
            data object PostCommitAbortFailedResetPumpNotPossibleBackend : Aborted()
            data object UserIsTooFarFromThePump : Aborted()
        }
    }

    sealed class Cancellation : FuelingState() {
        data object Cancelling : Cancellation()
        data object Cancelled : Cancellation()
        data object CancellationNotPossible : Cancellation()

        sealed class CancellingWithPaymentReversal : Cancellation() {
            data object Success : CancellingWithPaymentReversal()
            data object TimeOut : CancellingWithPaymentReversal()
            data object Error : CancellingWithPaymentReversal()
        }

        sealed class Failed : Cancellation() {
            data object CancellationFailedWithPaymentReversalPending : Failed()
            data object CancellationFailedWithPaymentReversalFailed : Failed()
            data object CancellationFailedPollingTimedOut : Failed()
        }
    }

    sealed class Error : FuelingState() {
        /** No connection; [actionToRetry] repeats the failed step. */
        data class NoInternetConnection(val actionToRetry: FuelingAction?) : Error()
        data class RetrieveSessionToken(val message: String?) : Error()
        data class StartingTransaction(val message: String?) : Error()
        data class UnexpectedTransactionState(val message: String?) : Error()
        data object PollingTimeout : Error()
        data object PollingPaymentFailure : Error()
        data class PollingUnexpectedFailure(val message: String?) : Error()
        data object NoTransactionId : Error()
        data class RetrievingStation(val message: String?) : Error()
        data class UnexpectedError(val message: String?) : Error()
        data object ZeroFilling : Error()
        data object PreAuthExceeded : Error()
        data object ConnectionToThePumpLost : Error()
        data object StationTooFar : Error()
        data object CancellationFailed : Error()
    }
}
