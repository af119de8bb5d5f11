/*
 * Keeps the scheduling flow's action events, UI events and state in one object and hands them out
 * through four interfaces, so readers get only read-only flows and writers get only emit and
 * update methods. Both event streams are hot shared flows without replay. An event sent while
 * nothing collects is lost. A slow collector keeps at most two pending events and loses the oldest
 * when a third arrives.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingActionEvent
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ServiceSchedulingFlowImpl(
    private val mutableActions: MutableSharedFlow<ServiceSchedulingActionEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 2,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        ),
    private val mutableUiEvents: MutableSharedFlow<ServiceSchedulingUiEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 2,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        ),
    private val mutableUiState: MutableStateFlow<ServiceSchedulingState> =
        MutableStateFlow(uninitializedState()),
) : ServiceSchedulingEventService,
    ServiceSchedulingEventManager,
    ServiceSchedulingStateService,
    ServiceSchedulingStateManager {

    override val actionEvents = mutableActions.asSharedFlow()

    override val uiEvents = mutableUiEvents.asSharedFlow()

    override val schedulingState: StateFlow<ServiceSchedulingState> = mutableUiState.asStateFlow()

    /**
     * With DROP_OLDEST overflow this never suspends and always returns true, for both overloads.
     */
    override fun tryEmit(action: ServiceSchedulingActionEvent): Boolean =
        mutableActions.tryEmit(action)

    override fun tryEmit(uiEvent: ServiceSchedulingUiEvent): Boolean = mutableUiEvents.tryEmit(uiEvent)

    /**
     * Retries until no other writer changed the state between the read and compareAndSet, so
     * function may run more than once and should compute only from its argument.
     */
    override fun updateUiState(function: (ServiceSchedulingState) -> ServiceSchedulingState) {
        with(mutableUiState) {
            do {
                val oldValue = value
                val newValue = function(oldValue)
            } while (!compareAndSet(oldValue, newValue))
        }
    }

    /**
     * Same retry loop as updateUiState. Collectors see the reset only if the prior state differed,
     * since StateFlow skips equal values.
     */
    override fun clear() {
        with(mutableUiState) {
            do {
                val oldValue = value
                val newValue = uninitializedState()
            } while (!compareAndSet(oldValue, newValue))
        }
    }

    companion object {
        /**
         * Builds a new start state: every step in declaration order, current and next both set to
         * the first step, and the submit not yet started.
         */
        private fun uninitializedState() = ServiceSchedulingState(
            bookingSubmitLoadingState = SchedulingPageLoadingState.Uninitialized,
            stepsList = ServiceSchedulingStep.entries,
            currentStep = ServiceSchedulingStep.first,
            nextStep = ServiceSchedulingStep.first,
        )
    }
}
