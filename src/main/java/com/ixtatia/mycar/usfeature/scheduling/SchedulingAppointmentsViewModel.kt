/*
 * Drives the date and time-slot step of service scheduling. refresh reads the latest draft choices
 * (services, transport, tell-us-more text), sends them to the repository for the dealer of the
 * selected vehicle, and groups the returned times by day into one UI state flow. The draft service
 * owns the chosen time slot. timeSlotSelected writes it there, and a collector in init copies
 * every emission back into the UI state. Reloads happen when a caller invokes refresh or when a
 * Retry action arrives for the DateTime step.
 */
package com.ixtatia.mycar.usfeature.scheduling

import java.time.LocalDate
import java.time.OffsetDateTime
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.analytics.USServiceSchedulingAnalytics
import com.ixtatia.mycar.usfeature.analytics.component.USSchedulingAnalyticsPage
import com.ixtatia.mycar.usfeature.history.repository.AvailabilitiesInfo
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingActionEvent
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Groups times by the local date of each offset, keeping input order. Example: [Mar 1 09:00, Mar 1
 * 10:00, Mar 2 08:00] gives {Mar 1: [09:00, 10:00], Mar 2: [08:00]}. Times of the same day must be
 * adjacent: a day that reappears after another day restarts its list. An empty input gives an
 * empty map.
 */
fun List<OffsetDateTime>.mapDatesToTimeSlots(): Map<LocalDate, List<OffsetDateTime>> {
    // Insertion order matters because refresh takes keys.firstOrNull() as the first available day.
    return LinkedHashMap<LocalDate, List<OffsetDateTime>>().apply {
        var lastDate = this@mapDatesToTimeSlots.firstOrNull()?.toLocalDate()
        lastDate?.let {
            this@mapDatesToTimeSlots.forEach {
                val currentDate = it.toLocalDate()
                if (lastDate == currentDate) {
                    // plus builds a new list on each append.
                    this[currentDate] = this[currentDate]?.plus(it) ?: listOf(it)
                } else {
                    lastDate = currentDate
                    this[currentDate] = listOf(it)
                }
            }
        }
    }
}

internal class SchedulingAppointmentsViewModel(
    private val vehicleServiceRepository: VehicleServiceRepositoryInt,
    private val draftAppointmentService: DraftAppointmentService,
    private val getServiceDealerForSelectedVehicleInteractor: GetServiceDealerForSelectedVehicleInteractor,
    schedulingEventService: ServiceSchedulingEventService,
    private val schedulingEventManager: ServiceSchedulingEventManager,
    private val analytics: USServiceSchedulingAnalytics,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,

    private var mutableUiState: MutableStateFlow<AppointmentsViewUiState> = MutableStateFlow(
        AppointmentsViewUiState(
            loadingState = SchedulingPageLoadingState.Uninitialized,
            initialFocusDate = LocalDate.now(),
            availableTimeSlots = mapOf(),
            selectedTimeSlot = null,
            selectedDate = null,
            isMonthLimitAsPopupEnabled = false,
            is24HourFormat = false
        )
    )
) : ViewModel(), SchedulingAppointmentsViewModelInt {

    override val uiState = mutableUiState.asStateFlow()

    init {
        // Reads the replay cache once: if a time was already chosen, the calendar opens on its
        // date; otherwise focus stays on today.
        viewModelScope.launch {
            draftAppointmentService.selectedDateTime.replayCache.lastOrNull()?.let { timeSlot ->
                mutableUiState.update {
                    it.copy(initialFocusDate = timeSlot.toLocalDate())
                }
            }
        }
        // Every emission, including null, replaces both the selected date and the selected slot.
        draftAppointmentService.selectedDateTime
            .onEach { timeSlot ->
                mutableUiState.update {
                    it.copy(selectedDate = timeSlot?.toLocalDate(), selectedTimeSlot = timeSlot)
                }
            }
            .launchIn(viewModelScope)

        // Only Retry events for the DateTime step trigger a reload.
        schedulingEventService.actionEvents
            .mapNotNull { it as? ServiceSchedulingActionEvent.Retry }
            .filter { it.step == ServiceSchedulingStep.DateTime }
            .onEach { refresh() }
            .launchIn(viewModelScope)
    }

    override suspend fun refresh() {
        // Clears the old slots before loading and rechecks the feature flag on each refresh.
        mutableUiState.update {
            it.copy(
                loadingState = SchedulingPageLoadingState.Loading,
                availableTimeSlots = mapOf(),
                isMonthLimitAsPopupEnabled = isMonthLimitAsPopupEnabled()
            )
        }
        // Takes the last replayed value without waiting; each is null if nothing was emitted yet.
        val selectedServices = draftAppointmentService.selectedServices.replayCache.lastOrNull()
        val selectedTransportation =
            draftAppointmentService.selectedTransport.replayCache.lastOrNull()
        val tellUsMore = draftAppointmentService.servicesTellUsMore.replayCache.lastOrNull()

        // Joins non-package opcodes with commas. Example: services X and Y plus package P give
        // opcode "X,Y" and servicePackage "P", taken from the first package.
        var opCodes =
            selectedServices?.filter { !it.isPackage }?.joinToString(SEPARATOR) { it.opcode }
                ?: ""
        // If Tell us more is filled in, add its opcode as well
        if (opCodes.isNotBlank() && tellUsMore != null && !tellUsMore.text.isNullOrBlank()) {
            // Tell-us-more's opcode is appended only when at least one non-package opcode exists
            // and its text is not blank, e.g. "X,Y,T". With only a package selected, opCodes stays
            // empty, though the text is still sent.
            opCodes += SEPARATOR + tellUsMore.opcode
        }

        // With no dealer or vehicle, refresh returns early and loadingState stays Loading.
        val (serviceDealer, vehicle) = getServiceDealerForSelectedVehicleInteractor() ?: return

        // The lookup window runs from today to today plus 60 days.
        val availabilitiesInfo = AvailabilitiesInfo(
            vin = vehicle.finOrVin,
            opcode = opCodes,
            servicePackage = selectedServices?.firstOrNull { it.isPackage }?.opcode ?: "",
            tellUsMore = tellUsMore?.text,
            null,
            transportType = selectedTransportation?.type,
            lookUpStartDate = LocalDate.now(),
            lookUpEndDate = LocalDate.now().plusDays(SIXTY_DAYS_MAX)
        )

        // A failed result becomes null, which selects the Error state below.
        val dateToTimeSlots = vehicleServiceRepository.getAppointmentAvailabilities(
            dealerCode = serviceDealer.dealerId,
            availabilitiesInfo = availabilitiesInfo
        ).getOrNull()?.let { datesToTimeSlots ->
            datesToTimeSlots.map { it.dateTime }.mapDatesToTimeSlots()
        }

        val pageLoadingState = if (dateToTimeSlots != null) {
            SchedulingPageLoadingState.Success
        } else {
            // On error the UI event and the analytics error are both emitted, and
            // availableTimeSlots ends up empty.
            schedulingEventManager.tryEmit(ServiceSchedulingUiEvent.DataLoadError)
            analytics.trackErrorShown(USSchedulingAnalyticsPage.SchedulingTimeslots)
            SchedulingPageLoadingState.Error
        }

        // Ensure the available selected time slot is in the new list
        uiState.value.selectedTimeSlot?.let { selectedTimeSlot ->
            dateToTimeSlots?.values?.flatten()?.let { timeSlots ->
                if (!timeSlots.contains(selectedTimeSlot)) {
                    draftAppointmentService.setSelectedDateTime(null)
                    mutableUiState.update { it.copy(selectedDate = null, selectedTimeSlot = null) }
                }
            }
        }

        // Focus priority: the selected slot's date, then the first available day, then today.
        val updatedDate =
            uiState.value.selectedTimeSlot?.toLocalDate() ?: dateToTimeSlots?.keys?.firstOrNull()
            ?: LocalDate.now()
        mutableUiState.update {
            it.copy(
                loadingState = pageLoadingState,
                initialFocusDate = updatedDate,
                availableTimeSlots = dateToTimeSlots ?: mapOf(),
                is24HourFormat = UnitProvider.is24HourFormat()
            )
        }
    }

    /**
     * Changes only the UI state; the draft and the selected slot are untouched.
     */
    override fun dateSelected(date: LocalDate) {
        mutableUiState.update {
            it.copy(selectedDate = date)
        }
    }

    override fun timeSlotSelected(offsetDateTime: OffsetDateTime) {
        // uiState is not changed here; the selectedDateTime collector in init applies the change.
        draftAppointmentService.setSelectedDateTime(offsetDateTime)
    }

    override fun trackView() {
        analytics.trackView(
            page = USSchedulingAnalyticsPage.SchedulingTimeslots,
            fromScreenName = "ServiceSchedulingAppointmentsView"
        )
    }

    private fun isMonthLimitAsPopupEnabled(): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-us-scheduling-post-mvp")
    }

    private companion object {
        const val SEPARATOR = ","
        const val SIXTY_DAYS_MAX = 60L
    }
}
