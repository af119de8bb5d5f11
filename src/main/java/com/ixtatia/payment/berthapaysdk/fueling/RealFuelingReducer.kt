/*
 * Turns each fueling action and the current state into a FuelingTransition that holds the previous
 * state, the next state and an effect to run. It does no work itself: the caller publishes the new
 * state and runs the effect. Every branch goes through transitionWith, whose effect defaults to
 * None, so a branch that names no effect only changes state. ConfirmPrePayment and DonePumping
 * change nothing here, because RealFuelingStateMachine rewrites them into internal actions, using
 * data from the current state, before calling reduce.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition

internal class RealFuelingReducer : FuelingReducer {
    /**
     * This when is an expression with no else branch, so it must cover every FuelingAction; a new
     * action type needs its own branch here.
     */
    override fun reduce(action: FuelingAction, state: FuelingState): FuelingTransition = when (action) {
        is FuelingAction.Init -> initTransition(state, action)
        is FuelingAction.RetrieveStationData -> retrieveStationTransition(state, action)
        is FuelingAction.StationDataInternalAction -> stationDataResultTransition(state, action)
        is FuelingAction.StartPrePaymentInternalAction -> startPrePaymentTransition(state, action)
        is FuelingAction.StartPaymentProcessingInternalAction -> paymentProcessingTransition(state, action)
        is FuelingAction.PaymentPollingResultInternalAction -> paymentSuccessTransition(state, action)
        is FuelingAction.ThreeDSSuccess -> threeDSSuccessTransition(state, action)
        is FuelingAction.ErrorInternalAction -> errorTransitionFromErrorType(state, action)
        // A user retry keeps the state and only asks for the Retry effect; the effect handler
        // decides what to redo.
        FuelingAction.Retry -> retryTransition(state)
        is FuelingAction.RetryWithTransitionInternalAction -> internalRetryTransition(state, action.prevTransition)
        // Cancel moves to ProcessingCancellation from whatever the current state is; no state is
        // checked here.
        FuelingAction.Cancel -> processingCancellationTransition(state)
        FuelingAction.CancellationSuccessful -> cancellationSuccessfulTransition(state)
        is FuelingAction.CancellationNotPossible -> cancellationBlockedTransition(action)
        FuelingAction.CancellationDismissed -> cancellationDismissedTransition(state)
        is FuelingAction.CancellationDismissedRestoreState -> cancellationRestoreTransition(
                action.stateBeforeCancellation,
                state
        )
        is FuelingAction.ConfirmPrePayment -> noTransition(state)
        FuelingAction.DonePumping -> noTransition(state)
    }

    /**
     * The state is kept; only the CancellingBlockedDismissed effect is emitted, so the dismissal
     * is left to the effect handler.
     */
    private fun cancellationDismissedTransition(state: FuelingState): FuelingTransition =
            transitionWith(state, state, FuelingEffect.CancellingBlockedDismissed)

    private fun cancellationRestoreTransition(
            stateBeforeCancellation: FuelingState,
            state: FuelingState
    ): FuelingTransition {
        return transitionWith(state, stateBeforeCancellation)
    }

    /**
     * If the action carries ProcessingPayment, the result is ProcessingPayment ->
     * CancellationBlocked, even when the current state is something else.
     */
    private fun cancellationBlockedTransition(action: FuelingAction.CancellationNotPossible): FuelingTransition =
            transitionWith(action.prevState, FuelingState.CancellationBlocked)

    private fun processingCancellationTransition(state: FuelingState) =
            transitionWith(state, FuelingState.ProcessingCancellation, FuelingEffect.Cancel)

    /**
     * In the state machine, handling the Reset effect tears down the running scope and starts a
     * new action loop.
     */
    private fun cancellationSuccessfulTransition(state: FuelingState) =
            transitionWith(state, FuelingState.CancellationSuccessful, FuelingEffect.Reset)

    private fun retryTransition(state: FuelingState) = transitionWith(state, state, FuelingEffect.Retry)

    /**
     * Replays a recorded transition by returning to its previous state and re-issuing its effect.
     * Example: prevTransition StationDataAvailable -> ProcessingPrePayment with StartTransaction
     * yields current -> StationDataAvailable with StartTransaction again. The state rolls back to
     * before the failed step while that step's work is retried.
     */
    private fun internalRetryTransition(state: FuelingState, prevTransition: FuelingTransition): FuelingTransition {
        return transitionWith(state, prevTransition.prevState, prevTransition.effect)
    }

    /**
     * Pump, amount and station are carried into WaitingForPumping with no effect, so nothing
     * happens until a DonePumping action arrives.
     */
    private fun threeDSSuccessTransition(
            state: FuelingState,
            action: FuelingAction.ThreeDSSuccess
    ): FuelingTransition {
        return transitionWith(
                state,
                FuelingState.WaitingForPumping(
                        action.pump,
                        action.amount,
                        action.station
                )
        )
    }

    /**
     * The polling result ends the flow with its summary and no further effect.
     */
    private fun paymentSuccessTransition(
            state: FuelingState,
            action: FuelingAction.PaymentPollingResultInternalAction
    ): FuelingTransition {
        return transitionWith(state, FuelingState.FuelingFinished(action.summary))
    }

    /**
     * Pump, amount and station move on into ProcessingPayment so they stay available, and the
     * PollPaymentStatus effect starts status polling.
     */
    private fun paymentProcessingTransition(
            state: FuelingState,
            action: FuelingAction.StartPaymentProcessingInternalAction
    ) = transitionWith(
            state,
            FuelingState.ProcessingPayment(action.pump, action.amount, action.station),
            FuelingEffect.PollPaymentStatus
    )

    /**
     * The executor from the action is passed into the StartTransaction effect, which runs the
     * transaction.
     */
    private fun startPrePaymentTransition(
            state: FuelingState,
            action: FuelingAction.StartPrePaymentInternalAction
    ) = transitionWith(
            state,
            FuelingState.ProcessingPrePayment(action.pump, action.amount, action.station),
            FuelingEffect.StartTransaction(action.executor)
    )

    /**
     * Station data replaces the state directly, with no effect.
     */
    private fun stationDataResultTransition(
            state: FuelingState,
            action: FuelingAction.StationDataInternalAction
    ): FuelingTransition = transitionWith(state, FuelingState.StationDataAvailable(action.data))

    /**
     * The state is left unchanged while the station lookup for the given id runs as an effect.
     */
    private fun retrieveStationTransition(
            state: FuelingState,
            action: FuelingAction.RetrieveStationData
    ): FuelingTransition =
            transitionWith(state, state, FuelingEffect.RetrieveStationData(action.id))

    /**
     * This is the entry point of a session: it shows LoadingStationData and asks for the fueling
     * token with the given params.
     */
    private fun initTransition(state: FuelingState, action: FuelingAction.Init): FuelingTransition =
            transitionWith(state, FuelingState.LoadingStationData, FuelingEffect.RetrieveFuelingToken(action.params))

    /**
     * Each error action maps one-to-one to an Error state, and the message is copied for the
     * variants that carry one. The effect is None, so leaving an error state needs a later action
     * such as Retry.
     */
    private fun errorTransitionFromErrorType(
            state: FuelingState,
            type: FuelingAction.ErrorInternalAction
    ) = transitionWith(state,
            when (type) {
                FuelingAction.ErrorInternalAction.NoInternetConnection -> FuelingState.Error.NoInternetConnection
                is FuelingAction.ErrorInternalAction.ErrorRetrievingFuelingToken ->
                    FuelingState.Error.RetrieveSessionToken(type.message)
                is FuelingAction.ErrorInternalAction.ErrorStartingTransaction ->
                    FuelingState.Error.StartingTransaction(type.message)
                is FuelingAction.ErrorInternalAction.UnexpectedTransactionState ->
                    FuelingState.Error.UnexpectedTransactionState(type.message)
                FuelingAction.ErrorInternalAction.ThreeDSFail -> FuelingState.Error.ThreeDSFail
                FuelingAction.ErrorInternalAction.PollingTimeout -> FuelingState.Error.PollingTimeout
                FuelingAction.ErrorInternalAction.PollingPaymentFailure -> FuelingState.Error.PollingPaymentFailure
                is FuelingAction.ErrorInternalAction.PollingUnexpectedFailure ->
                    FuelingState.Error.PollingUnexpectedFailure(type.message)
                FuelingAction.ErrorInternalAction.NoTransactionId -> FuelingState.Error.NoTransactionId
                is FuelingAction.ErrorInternalAction.RetrievingStation ->
                    FuelingState.Error.RetrievingStation(type.message)
                is FuelingAction.ErrorInternalAction.UnexpectedState ->
                    FuelingState.Error.UnexpectedError(type.message)
                FuelingAction.ErrorInternalAction.PreAuthExceeded -> FuelingState.Error.PreAuthExceeded
                FuelingAction.ErrorInternalAction.StationTooFar -> FuelingState.Error.StationTooFar
                FuelingAction.ErrorInternalAction.CancellationFailed -> FuelingState.Error.CancellationFailed
            }, FuelingEffect.None)

    /**
     * The previous and new states are the same object, and there is no effect.
     */
    private fun noTransition(state: FuelingState) =
            transitionWith(state, state)

    /**
     * Every transition is built here, so a missing effect argument always means
     * FuelingEffect.None.
     */
    private fun transitionWith(
            prevState: FuelingState,
            newState: FuelingState,
            effect: FuelingEffect = FuelingEffect.None
    ) =
            FuelingTransition(prevState, newState, effect)
}
