/*
 * Drives the screen for moving an existing service appointment to a new slot. refresh() seeds the
 * UI state from the appointment, looks up the dealer and vehicle, and fetches availabilities for
 * the next sixty days, grouping the returned date-times into time slots per date. dateSelected and
 * timeSlotSelected only edit the selection in that shared state. onUpdateClicked sends the
 * selected slot to the repository. Two flows are kept: uiState for the calendar load and
 * reschedulingLoadingState for the reschedule request.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.lifecycle.ViewModel
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment
import com.ixtatia.mycar.usfeature.history.repository.AvailabilitiesInfo
import com.ixtatia.mycar.usfeature.history.repository.AvailableAppointment
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.mycar.usfeature.scheduling.AppointmentsViewUiState
import com.ixtatia.mycar.usfeature.scheduling.SchedulingAppointmentsViewModelInt
import com.ixtatia.mycar.usfeature.scheduling.mapDatesToTimeSlots
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The default UI state focuses the calendar on the appointment's date, or on today when there is
 * no appointment, and preselects the appointment's date and time.
 */
class RescheduleAppointmentsViewModel(
  private val vehicleServiceRepository: VehicleServiceRepositoryInt,
  private val getServiceDealerForSelectedVehicleInteractor: GetServiceDealerForSelectedVehicleInteractor,
  private val upcomingServiceAppointment: UpcomingServiceAppointment?,
  private val eventsCallback: (RescheduleEvent) -> Unit = {},
  private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
  private val mutableUiState:
  MutableStateFlow<AppointmentsViewUiState> = MutableStateFlow(

    AppointmentsViewUiState(
      loadingState = SchedulingPageLoadingState.Uninitialized,

      initialFocusDate = upcomingServiceAppointment?.dateTime?.toLocalDate()
        ?: LocalDate.now(),

      availableTimeSlots = emptyMap(),

      selectedDate = upcomingServiceAppointment?.dateTime?.toLocalDate(),

      selectedTimeSlot = upcomingServiceAppointment?.dateTime,
      is24HourFormat = false,
      isMonthLimitAsPopupEnabled = false,
    ),
  ),
  private val mutableReschedulingLoadingState: MutableStateFlow<ReschedulingLoadingState> = MutableStateFlow(ReschedulingLoadingState.Uninitialized),
) : ViewModel(), SchedulingAppointmentsViewModelInt {

  override val uiState: StateFlow<AppointmentsViewUiState> = mutableUiState.asStateFlow()
  val reschedulingLoadingState: StateFlow<ReschedulingLoadingState> = mutableReschedulingLoadingState.asStateFlow()

  private companion object {
    // Width in days of the availability lookup window, counted from today.
    const val SIXTY_DAYS_MAX = 60L
    // Joins opcode codes into one request value, so codes A and B become "A,B".
    const val SEPARATOR = ","
  }

  override suspend fun refresh() {
    // Resets to Loading and clears earlier slots, so a repeated refresh never shows stale slots
    // while the new request runs.
    mutableUiState.update {
      it.copy(
        loadingState = SchedulingPageLoadingState.Loading,
        initialFocusDate = upcomingServiceAppointment?.dateTime?.toLocalDate() ?: LocalDate.now(),
        availableTimeSlots = emptyMap(),
        selectedDate = upcomingServiceAppointment?.dateTime?.toLocalDate(),
        selectedTimeSlot = upcomingServiceAppointment?.dateTime,
        is24HourFormat = false,
        isMonthLimitAsPopupEnabled = isMonthLimitAsPopupEnabled(),
      )
    }
    val serviceDealerAndSelectedVehicleFin = getServiceDealerForSelectedVehicleInteractor()
    // Without a dealer and vehicle the load ends in Error with no repository call, and the
    // rescheduling state is left unchanged.
    if (serviceDealerAndSelectedVehicleFin == null) {
      mutableUiState.update {
        it.copy(
          loadingState = SchedulingPageLoadingState.Error,
        )
      }
      return
    }
    val (serviceDealer, finAndVins) = serviceDealerAndSelectedVehicleFin
    val startDate = LocalDate.now()
    // Codes of non-package opcodes; null when there is no appointment or no such code, and that
    // null becomes an empty opcode string below.
    val model = upcomingServiceAppointment?.upcomingServices?.filter { it.opcode != null && !it.opcode.isPackage }?.mapNotNull { it.opcode?.code }?.takeIf { it.isNotEmpty() }?.joinToString(SEPARATOR)
    // Codes of package opcodes; stays null when there are none.
    val packages = upcomingServiceAppointment?.upcomingServices?.filter { it.opcode != null && it.opcode.isPackage }?.mapNotNull { it.opcode?.code }?.takeIf { it.isNotEmpty() }?.joinToString(SEPARATOR)
    val availabilitiesInfo = AvailabilitiesInfo(
      vin = finAndVins.finOrVin,
      opcode = model ?: "",
      servicePackage = packages,
      tellUsMore = null,
      advisorId = null,
      transportType = null,
      lookUpStartDate = startDate,
      lookUpEndDate = startDate.plusDays(SIXTY_DAYS_MAX),
    )
    val availabilities = vehicleServiceRepository.getAppointmentAvailabilities(
      dealerCode = serviceDealer.dealerId,
      availabilitiesInfo = availabilitiesInfo,
    ).getOrNull()
    // A failed request gives null here and so Error below, while an empty successful list still
    // counts as Success.
    val timeSlotsByDate = availabilities?.let { it.map(AvailableAppointment::dateTime).mapDatesToTimeSlots() }

    val updatedState = if (timeSlotsByDate != null) SchedulingPageLoadingState.Success else SchedulingPageLoadingState.Error
    mutableUiState.update {
      it.copy(
        loadingState = updatedState,
        availableTimeSlots = timeSlotsByDate ?: emptyMap(),
        is24HourFormat = UnitProvider.is24HourFormat(),
      )
    }

    // A failed load puts the rescheduling state back to Uninitialized rather than Error.
    mutableReschedulingLoadingState.update {
      if (updatedState == SchedulingPageLoadingState.Success)
        ReschedulingLoadingState.Success() else ReschedulingLoadingState.Uninitialized
    }

    // Reselects the appointment's current slot after loading, which also sends a DateTimeSelected
    // event.
    upcomingServiceAppointment?.let {
      timeSlotSelected(it.dateTime)
    }
  }

  override fun dateSelected(date: LocalDate) {
    mutableUiState.update {
      it.copy(selectedDate = date)
    }
  }

  override fun timeSlotSelected(offsetDateTime: OffsetDateTime) {
    // Reports the choice before storing it, so the callback fires even when the same slot is
    // chosen again.
    eventsCallback(RescheduleEvent.DateTimeSelected(offsetDateTime))
    mutableUiState.update {
      it.copy(selectedTimeSlot = offsetDateTime)
    }
  }

  override fun trackView() {}

  suspend fun onUpdateClicked() {
    // Returns without touching any state when the dealer or vehicle lookup yields null.
    val (serviceDealer, finAndVins) = getServiceDealerForSelectedVehicleInteractor() ?: return

    mutableReschedulingLoadingState.update {
      return@update ReschedulingLoadingState.Loading
    }

    // A missing appointment id or selected slot is sent as an empty string.
    vehicleServiceRepository.rescheduleAppointment(
      finAndVins.finOrVin,
      serviceDealer,
      upcomingServiceAppointment?.id ?: "",
      uiState.value.selectedTimeSlot?.toString() ?: "",
    ).getOrNull()?.let {
      // Any non-null result counts as a completed reschedule; a failed call sets Error.
      mutableReschedulingLoadingState.update { return@update ReschedulingLoadingState.Success(rescheduledAppointment = true) }
    } ?: mutableReschedulingLoadingState.update { return@update ReschedulingLoadingState.Error }
  }

  private fun isMonthLimitAsPopupEnabled(): Boolean {
    // Reads the feature flag that fills isMonthLimitAsPopupEnabled at the start of each refresh.
    return featureVisibilityChecker.isFeatureVisible("ris-mystar-us-scheduling-post-mvp")
  }
}
