/*
 * Drives the scheduling footer button from three inputs and turns its clicks into action events.
 * The collectors started in init run in viewModelScope and merge the draft appointment,
 * DataLoadError UI events and the scheduling state into one FooterUiState. Each uses a
 * compareAndSet loop that rewrites only its own fields, so concurrent updates are not lost. A load
 * error turns the button into an active Retry, which survives draft changes and ends when the next
 * scheduling state arrives. On the Overview step the action is Submit, and elsewhere it is
 * Continue.
 */
package com.ixtatia.mycar.usfeature.scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.scheduling.model.DraftAppointment
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingActionEvent
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ServiceSchedulingFooterViewModel(
    appointmentService: DraftAppointmentService,
    eventService: ServiceSchedulingEventService,
    schedulingStateService: ServiceSchedulingStateService,
    private val eventManager: ServiceSchedulingEventManager,
    private val mutableUiState: MutableStateFlow<FooterUiState> = MutableStateFlow(
        FooterUiState(
            draftAppointment = DraftAppointment(),
            currentStep = ServiceSchedulingStep.first,
            buttonState = FooterButtonState.Disabled,
            buttonAction = FooterButtonAction.Continue,
        )
    ),
) : ViewModel() {
    val uiState = mutableUiState.asStateFlow()

    init {
        // Reads the latest scheduling state here so that a draft change alone can enable or
        // disable the button, except while it shows Retry. The button action stays as it was.
        appointmentService.draftAppointment.onEach { draftAppointment ->
            with(mutableUiState) {
                do {
                    val oldValue = value
                    val newValue = oldValue.copy(
                        draftAppointment = draftAppointment,
                        buttonState = if (oldValue.buttonAction == FooterButtonAction.Retry) {
                            oldValue.buttonState
                        } else {
                            getButtonState(
                                schedulingState = schedulingStateService.schedulingState.value,
                                draftAppointment = draftAppointment,
                            )
                        },
                    )
                } while (!compareAndSet(oldValue, newValue))
            }
        }.launchIn(scope = viewModelScope)

        // Only load errors matter here. The event's content is not read, so any error gives the
        // same Retry button.
        eventService.uiEvents
            .filter { it is ServiceSchedulingUiEvent.DataLoadError }
            .onEach {
                with(mutableUiState) {
                    do {
                        val oldValue = value
                        // Only the button fields change, so currentStep stays as it was and Retry
                        // is sent for the step already shown.
                        val newValue = oldValue.copy(
                            buttonState = FooterButtonState.Active,
                            buttonAction = FooterButtonAction.Retry,
                        )
                    } while (!compareAndSet(oldValue, newValue))
                }
            }.launchIn(scope = viewModelScope)

        // StateFlow hands over its current value first, so the action and enabled state are set as
        // soon as this starts, and again on each distinct state.
        schedulingStateService.schedulingState.onEach { schedulingState ->
            val buttonAction = if (schedulingState.currentStep == ServiceSchedulingStep.Overview) {
                FooterButtonAction.Submit
            } else {
                FooterButtonAction.Continue
            }
            with(mutableUiState) {
                do {
                    val oldValue = value
                    val newValue = oldValue.copy(
                        currentStep = schedulingState.currentStep,
                        buttonState = getButtonState(
                            schedulingState = schedulingState,
                            draftAppointment = oldValue.draftAppointment,
                        ),
                        buttonAction = buttonAction,
                    )
                } while (!compareAndSet(oldValue, newValue))
            }
        }.launchIn(scope = viewModelScope)
    }

    /**
     * Reads one snapshot, so the action and the Retry step come from the same state.
     */
    fun onClick() {
        val state = mutableUiState.value
        val action = when (state.buttonAction) {
            FooterButtonAction.Continue -> ServiceSchedulingActionEvent.Continue
            FooterButtonAction.Submit -> ServiceSchedulingActionEvent.Submit
            FooterButtonAction.Retry -> ServiceSchedulingActionEvent.Retry(
                step = state.currentStep
            )
        }

        // The returned Boolean is ignored, so a refused emit has no further effect.
        eventManager.tryEmit(action)
    }

    /**
     * Returns Active only when the current step's isComplete accepts the draft and no submit is
     * loading. For example, a complete draft on Overview while bookingSubmitLoadingState is
     * Loading gives Disabled.
     */
    private fun getButtonState(
        schedulingState: ServiceSchedulingState,
        draftAppointment: DraftAppointment,
    ): FooterButtonState {
        return if (schedulingState.currentStep.isComplete(draftAppointment) &&
            schedulingState.bookingSubmitLoadingState != SchedulingPageLoadingState.Loading
        ) {
            FooterButtonState.Active
        } else {
            FooterButtonState.Disabled
        }
    }
}
