/*
 * Coordinates the multi-step service scheduling screen, turning action events into analytics
 * calls, step changes and booking submission. The init block collects two flows in viewModelScope:
 * action events from ServiceSchedulingEventService, and draft appointment updates from
 * DraftAppointmentService, which keep the UI state's nextStep current. All screen state changes go
 * through ServiceSchedulingStateManager.updateUiState, and reads come from
 * ServiceSchedulingStateService.schedulingState. Submitting loads the cached user and the complete
 * draft, books through the repository, and reports the outcome as both a loading state and a
 * one-off UI event. The shared state manager is cleared when this view model is destroyed.
 */
package com.ixtatia.mycar.usfeature.scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.analytics.USServiceSchedulingAnalytics
import com.ixtatia.mycar.usfeature.analytics.component.USSchedulingAnalyticsCtaButton
import com.ixtatia.mycar.usfeature.analytics.component.USSchedulingAnalyticsPage
import com.ixtatia.mycar.usfeature.history.repository.EmailNotValid
import com.ixtatia.mycar.usfeature.history.repository.PhoneNotValid
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.mycar.usfeature.scheduling.model.ErrorType
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingActionEvent
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A view model that manages the state and behavior of the scheduling screen.
 *
 * @param draftAppointmentService The service for managing the draft appointment.
 * @param vehicleServiceRepo The repository for vehicle service operations.
 * @param ingressRepository The repository for ingress operations.
 * @param schedulingEventService The service for handling scheduling events.
 * @param eventManager The manager for scheduling events.
 * @param analytics The analytics tracker for scheduling events.
 * @param schedulingStateManager The manager for scheduling state.
 * @param schedulingStateService The service for scheduling state.
 */
class SchedulingScreenViewModel(
    private val draftAppointmentService: DraftAppointmentService,
    private val vehicleServiceRepo: VehicleServiceRepositoryInt,
    private val ingressRepository: IngressRepository,
    schedulingEventService: ServiceSchedulingEventService,
    private val eventManager: ServiceSchedulingEventManager,
    private val analytics: USServiceSchedulingAnalytics,
    private val schedulingStateManager: ServiceSchedulingStateManager,
    private val schedulingStateService: ServiceSchedulingStateService,

    ) : ViewModel() {
    /**
     * Both collectors run in viewModelScope, so they stop when the view model is cleared and need
     * no manual cancellation.
     */
    init {
        schedulingEventService.actionEvents
            .onEach { event ->
                val page = schedulingStateService.schedulingState.value.currentStep
                // Continue on the DateTime step gets its own analytics call carrying the chosen
                // slot; every other event, including Continue on other steps, is tracked as a
                // generic CTA click for the current page.
                if (page == ServiceSchedulingStep.DateTime && (event == ServiceSchedulingActionEvent.Continue)) {
                    // The last replayed value is read without suspending; if nothing has been
                    // replayed yet, no timeslot event is tracked.
                    draftAppointmentService.selectedDateTime.replayCache.lastOrNull()
                        ?.let { analytics.trackClickTimeslotsContinue(it.toLocalDateTime()) }
                } else {
                    analytics.trackClickCta(
                        USSchedulingAnalyticsPage.fromStep(page),
                        USSchedulingAnalyticsCtaButton.from(event)
                    )
                }
                // Event handling runs after tracking, so analytics always records the page the
                // user was on before any step change.
                when (event) {
                    ServiceSchedulingActionEvent.Continue -> {
                        // next() returns null on the last step, and then Continue leaves the
                        // current step unchanged.
                        page.next()?.let { onStepSelected(it) }
                    }
                    // Other events are only tracked here; for example, retries are handled by the
                    // individual page view models.
                    ServiceSchedulingActionEvent.Submit -> submitBooking()
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        // Each draft change recomputes which step becomes reachable next, so the UI state's
        // nextStep never lags behind the draft.
        draftAppointmentService.draftAppointment.onEach { draftAppointment ->
            schedulingStateManager.updateUiState { previousState: ServiceSchedulingState ->
                previousState.copy(nextStep = ServiceSchedulingStep.nextAvailable(draftAppointment))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only currentStep is replaced, and every other field of the previous state is kept through
     * copy.
     */
    fun onStepSelected(step: ServiceSchedulingStep) {
        schedulingStateManager.updateUiState { previousState: ServiceSchedulingState ->
            previousState.copy(currentStep = step)
        }
    }

    /**
     * Forwards directly to analytics, with no change to the UI state.
     */
    fun trackClickDropdown(vehicle: VehicleInfo, step: ServiceSchedulingStep) = analytics.trackClickDropdown(vehicle, step)

    override fun onCleared() {
        super.onCleared()
        // Resets the shared scheduling state, so a later scheduling session does not start from
        // this session's step or loading state.
        schedulingStateManager.clear()
    }

    /**
     * Booking runs in a coroutine, so repeated Submit events can start several bookings.
     */
    private fun submitBooking() {
        viewModelScope.launch {
            val user = getUserData()
            val draftAppointment = draftAppointmentService.getCompleteDraft()
            // If either the user or the complete draft is missing, the coroutine returns before
            // setting Loading, so the UI shows no change.
            if (user == null || draftAppointment == null) return@launch
            schedulingStateManager.updateUiState {
                it.copy(bookingSubmitLoadingState = SchedulingPageLoadingState.Loading)
            }
            when (val result = vehicleServiceRepo.bookAppointment(user, draftAppointment)) {
                is MBResult.Success -> {
                    // A booking without an id is still tracked, using an empty string as the
                    // purchase id.
                    analytics.trackEcomPurchase(result.data.id ?: "")
                    schedulingStateManager.updateUiState {
                        it.copy(bookingSubmitLoadingState = SchedulingPageLoadingState.Success)
                    }
                    eventManager.tryEmit(ServiceSchedulingUiEvent.BookingComplete)
                }
                is MBResult.Error -> {
                    // Only phone and email validation failures get specific error types; any other
                    // exception maps to UNKNOWN.
                    val errorType = when (result.exception) {
                        is PhoneNotValid -> ErrorType.PHONE_INVALID
                        is EmailNotValid -> ErrorType.EMAIL_INVALID
                        else -> ErrorType.UNKNOWN
                    }
                    // The state is set to Error before the event is emitted, so observers of the
                    // event see the failed loading state.
                    schedulingStateManager.updateUiState {
                        it.copy(bookingSubmitLoadingState = SchedulingPageLoadingState.Error)
                    }
                    eventManager.tryEmit(ServiceSchedulingUiEvent.BookingError(errorType))
                }
            }
        }
    }

    /**
     * A failed or empty cache lookup gives null, which submitBooking treats as "do not book".
     */
    private suspend fun getUserData(): User? = ingressRepository.loadCachedUserAsync().getOrNull()

}
