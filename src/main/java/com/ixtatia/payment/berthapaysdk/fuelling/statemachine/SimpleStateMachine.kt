/*
 * Base for the fuelling state machines: a subclass turns each action into a transition, and this
 * class carries that transition out on coroutines in a shared scope. Running a transition can set
 * a new value on the state flow and pass an effect to the effect handler. The handler can return a
 * follow-up action, which goes back through action(), so effects and actions form a loop. A Reset
 * effect cancels the scope and replaces it.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.statemachine

import com.ixtatia.payment.berthapaysdk.config.FuelConfigProvider
import com.ixtatia.payment.berthapaysdk.di.FuelNPayIsolatedKoinComponent
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.effecthandler.EffectHandler
import com.ixtatia.payment.berthapaysdk.fuelling.transition.FuelingTransition
import com.ixtatia.payment.berthapaysdk.fuelling.transition.LogTransitionListener
import com.ixtatia.payment.berthapaysdk.fuelling.transition.RealTransitionObserver
import com.ixtatia.payment.berthapaysdk.fuelling.transition.TransitionObserver

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.inject

internal abstract class SimpleStateMachine(
    private val effectHandler: EffectHandler
) : FuelingStateMachine, FuelNPayIsolatedKoinComponent {

    private val fuelConfigProvider: FuelConfigProvider by inject()
    private val transitionObserver: TransitionObserver = RealTransitionObserver(
        listOf(LogTransitionListener(fuelConfigProvider))
    )

    private val _state = MutableStateFlow<FuelingState>(FuelingState.Idle)
    override val state = _state

    /**
     * Both the job and the scope are replaced by reset(), so any coroutine launched before a reset
     * is cancelled with the old scope.
     */
    private var job: CompletableJob = Job()
    private val dispatcher: CoroutineDispatcher = fuelConfigProvider.environment.dispatcher
    private var scope: CoroutineScope = CoroutineScope(dispatcher + job)

    override fun action(action: FuelingAction) {
        // beforeAction runs on its own coroutine, so processAction below does not wait for it.
        scope
            .launch { beforeAction(action) }

        // processAction runs on the caller's thread before the second launch, so updateState
        // records the state as it is at the moment of this call.
        val transition = processAction(action)

        scope
            .launch {
                transitionObserver.notify(action, transition)
                processTransition(transition)
            }
    }

    private suspend fun processTransition(transition: FuelingTransition) {
        // A None transition changes no state and runs no effect.
        when (transition) {
            is FuelingTransition.KeepState -> handleEffect(transition.effect)
            is FuelingTransition.UpdateState -> {
                // The new state is emitted before the effect runs, so collectors see it before any
                // follow-up action is dispatched.
                emitState(transition.newState)
                handleEffect(transition.effect)
            }
            is FuelingTransition.None -> {
            }
        }
    }

    /**
     * The current state.value is taken as the previous state; with the default effect, only the
     * state changes.
     */
    fun updateState(newState: FuelingState, effect: FuelingEffect = FuelingEffect.None): FuelingTransition.UpdateState {
        return FuelingTransition.UpdateState(state.value, newState, effect)
    }

    fun applyEffect(effect: FuelingEffect): FuelingTransition.KeepState = FuelingTransition.KeepState(effect)

    fun doNothing(): FuelingTransition.None = FuelingTransition.None

    private fun emitState(state: FuelingState) {
        // The loop retries until compareAndSet succeeds, so the state always ends up as the given
        // value whatever a concurrent writer stored.
        do {
            val prevState = _state.value
        } while (!_state.compareAndSet(prevState, state))
    }

    private suspend fun handleEffect(effect: FuelingEffect) {
        // A null result ends the chain; any other action is fed back through action().
        val nextAction = effectHandler.effect(effect)
        // Reset comes before the follow-up action is dispatched, so that the action is launched
        // in the fresh scope and not cancelled with the old one.
        if (effect is FuelingEffect.Reset) {
            reset()
        }
        // Cancellation is cooperative and no suspension point follows reset(), so this line still
        // runs after the old scope has been cancelled.
        nextAction?.let { action(it) }
    }

    // Cancels all running work and starts over with a fresh scope.
    private fun reset() {
        // This also cancels the coroutine that is running handleEffect, because processTransition
        // was launched in this scope.
        scope.cancel()
        job = Job()
        scope = CoroutineScope(dispatcher + job)
    }

    abstract fun processAction(action: FuelingAction): FuelingTransition

    abstract suspend fun beforeAction(action: FuelingAction)

    fun errorTransitionFromErrorType(error: FuelingAction.ErrorInternalAction): FuelingTransition {
        // The when has no else branch, so it compiles only while every ErrorInternalAction subtype
        // has a matching error state here.
        val errorState = when (error) {
            is FuelingAction.ErrorInternalAction.NoInternetConnection -> FuelingState.Error.NoInternetConnection(error.actionToRetry)

            is FuelingAction.ErrorInternalAction.ErrorRetrievingFuelingToken -> FuelingState.Error.RetrieveSessionToken(error.message)
            is FuelingAction.ErrorInternalAction.ErrorStartingTransaction -> FuelingState.Error.StartingTransaction(error.message)
            is FuelingAction.ErrorInternalAction.UnexpectedTransactionState -> FuelingState.Error.UnexpectedTransactionState(error.message)
            FuelingAction.ErrorInternalAction.PollingTimeout -> FuelingState.Error.PollingTimeout
            FuelingAction.ErrorInternalAction.PollingPaymentFailure -> FuelingState.Error.PollingPaymentFailure
            is FuelingAction.ErrorInternalAction.PollingUnexpectedFailure -> FuelingState.Error.PollingUnexpectedFailure(error.message)
            FuelingAction.ErrorInternalAction.NoTransactionId -> FuelingState.Error.NoTransactionId

            is FuelingAction.ErrorInternalAction.RetrievingStation -> FuelingState.Error.RetrievingStation(error.message)

            is FuelingAction.ErrorInternalAction.UnexpectedState -> FuelingState.Error.UnexpectedError(error.message)

            FuelingAction.ErrorInternalAction.ZeroFilling -> FuelingState.Error.ZeroFilling
            FuelingAction.ErrorInternalAction.PreAuthExceeded -> FuelingState.Error.PreAuthExceeded
            FuelingAction.ErrorInternalAction.ConnectionToThePumpLost -> FuelingState.Error.ConnectionToThePumpLost
            FuelingAction.ErrorInternalAction.StationTooFar -> FuelingState.Error.StationTooFar
            FuelingAction.ErrorInternalAction.CancellationFailed -> FuelingState.Error.CancellationFailed
        }

        // The error state is applied with no effect, so reaching an error starts no further work.
        return updateState(errorState)
    }
}
