/*
 * Runs fueling actions through one coroutine loop. Each queued action is first rewritten against
 * the current state, then reduced, then reported to the transition observer; only after that is
 * its new state published and its effect launched in a separate coroutine. An effect that produces
 * a follow-up action puts it back on the same queue, so state changes stay ordered through the
 * loop. A Reset effect cancels the scope and starts a new loop under a new job.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.di.PumpnGoDataProvider
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.fueling.transition.ErrorReporterTransitionListener
import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition
import com.ixtatia.payment.berthapaysdk.fueling.transition.LogTransitionListener
import com.ixtatia.payment.berthapaysdk.fueling.transition.PersistenceTransitionListener
import com.ixtatia.payment.berthapaysdk.fueling.transition.RealTransitionObserver
import com.ixtatia.payment.berthapaysdk.fueling.transition.TransitionListener
import com.ixtatia.payment.berthapaysdk.fueling.transition.TransitionObserver
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

internal class RealFuelingStateMachine(
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
        private val reducer: FuelingReducer = RealFuelingReducer(),
        private val effectHandler: EffectHandler = EffectHandler(),
        private val transitionObserver: TransitionObserver = RealTransitionObserver(
                listOf<TransitionListener>(
                        LogTransitionListener(),
                        PersistenceTransitionListener(PumpnGoDataProvider.provideCacheRepository()),
                        ErrorReporterTransitionListener(SDKProvider.errorReporter())
                )
        )
) : FuelingStateMachine {
    /**
     * The job and scope are vars because reset replaces both.
     */
    private var job: CompletableJob = Job()
    private var scope = CoroutineScope(dispatcher + job)

    private val _state = MutableStateFlow<FuelingState>(FuelingState.Idle)
    override val state: MutableStateFlow<FuelingState> = _state

    /**
     * With unlimited capacity, trySend in action never drops an action for lack of buffer space.
     */
    private val actions = Channel<FuelingAction>(Channel.UNLIMITED)

    /**
     * The loop starts at construction, so actions sent right away are already read.
     */
    init {
        launchActionLoop()
    }

    override fun action(action: FuelingAction) {
        // Actions are queued and reduced one at a time, in order, on the dispatcher.
        actions.trySend(action)
    }

    private fun launchActionLoop() {
        scope.launch {
            for (queued in actions) {
                // processAction reads state.value before reduce does, and both see the state the
                // previous iteration published.
                val transition = reducer.reduce(processAction(queued), state.value)
                // Observers get the action as it was queued, not its rewritten form, and they hear
                // of it before the new state is emitted.
                transitionObserver.notify(queued, transition)
                processTransition(transition)
            }
        }
    }

    /**
     * ConfirmPrePayment is valid only in StationDataAvailable. From Idle it becomes
     * UnexpectedState with "Expected StationDataAvailable, got Idle".
     */
    private fun processAction(action: FuelingAction): FuelingAction {
        return when (action) {
            is FuelingAction.ConfirmPrePayment -> state.value.let {
                when (it) {
                    is FuelingState.StationDataAvailable -> FuelingAction.StartPrePaymentInternalAction(
                            action.selectedPump,
                            action.amount,
                            it.station,
                            action.executor
                    )
                    else ->
                        FuelingAction.ErrorInternalAction.UnexpectedState(
                                errorMessageSTateTransition("StationDataAvailable", it)
                        )
                }
            }
            // DonePumping takes pump, amount and station from WaitingForPumping, so payment
            // processing needs no data from the caller.
            FuelingAction.DonePumping -> state.value.let {
                when (it) {
                    is FuelingState.WaitingForPumping -> FuelingAction.StartPaymentProcessingInternalAction(it.pump, it.amount, it.station)
                    else ->
                        FuelingAction.ErrorInternalAction.UnexpectedState(
                                errorMessageSTateTransition("WaitingForPumping", it)
                        )
                }
            }
            else -> action
        }
    }

    private fun processTransition(transition: FuelingTransition) {
        emitState(transition.newState)
        // Running the effect in its own coroutine lets the loop take the next action while the
        // effect suspends.
        scope.launch { handleEffect(transition.effect) }
    }

    private fun emitState(state: FuelingState) {
        _state.value = state
    }

    private suspend fun handleEffect(effect: FuelingEffect) {
        // A follow-up action from the effect is queued like any external action.
        effectHandler.effect(effect)?.let {
            action(it)
        }
        // Reset runs only after the effect itself has been handled.
        if (effect is FuelingEffect.Reset) reset()
    }

    private fun reset() {
        // This also cancels the running loop. The channel is not closed here, so actions still
        // queued are read by the new loop.
        scope.cancel()
        job = Job()
        scope = CoroutineScope(dispatcher + job)
        launchActionLoop()
    }

    private fun errorMessageSTateTransition(expected: String, current: FuelingState): String {
        return "Current state wasn't the expected one. Expected $expected, got ${current::class.simpleName}"
    }
}
