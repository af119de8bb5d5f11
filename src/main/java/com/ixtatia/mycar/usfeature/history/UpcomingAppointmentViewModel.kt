/*
 * Keeps the upcoming-appointment banner state for the selected vehicle and reloads it when a
 * cancellation signal reports true or a booking completes. fetchAppointments sets a loading flag,
 * looks up the dealer and vehicle, and queries the repository on the IO dispatcher. It then
 * publishes the dated appointments through the read-only uiState. onBannerClicked reads the first
 * published appointment and emits a tab event chosen by a feature flag.
 */
package com.ixtatia.mycar.usfeature.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.analytics.USServiceSchedulingAnalytics
import com.ixtatia.mycar.usfeature.history.model.Opcode
import com.ixtatia.mycar.usfeature.history.model.UpcomingService
import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulingEventService
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import com.ixtatia.mycar.usfeature.scheduling.service.ServiceSchedulerCancellationSub
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class UpcomingAppointmentViewModel(
  private val vehicleServiceRepository: VehicleServiceRepositoryInt,
  private val getServiceDealerForSelectedVehicleInteractor:
    GetServiceDealerForSelectedVehicleInteractor,
  private val tabsEventManager: VehicleServiceTabsEventManager,
  private val schedulingEventService: ServiceSchedulingEventService,
  private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
  private val analytics: USServiceSchedulingAnalytics,
  private val mutableUiState: MutableStateFlow<UpcomingAppointmentBannerUiState> =
    MutableStateFlow(UpcomingAppointmentBannerUiState(false, emptyList(), false)),
  private val ioDispatcher: CoroutineDispatcher,
  serviceSchedulerCancellationSub: ServiceSchedulerCancellationSub,
) : ViewModel() {

  val uiState: StateFlow<UpcomingAppointmentBannerUiState> = mutableUiState.asStateFlow()

  init {
    viewModelScope.launch {
      serviceSchedulerCancellationSub.serviceSchedulerSharedFlow.collect { isUserUpdated ->
        if (isUserUpdated) {
          fetchAppointments()
        }
      }
    }
    viewModelScope.launch {
      schedulingEventService.uiEvents.collect { event ->
        when (event) {
          // Every other scheduling event is ignored here.
          ServiceSchedulingUiEvent.BookingComplete -> fetchAppointments()
          else -> Unit
        }
      }
    }
  }

  fun fetchAppointments() {
    viewModelScope.launch {
      // Loading is set before the dealer lookup, so it is raised even when no dealer is found.
      mutableUiState.update { state ->
        state.copy(isLoading = true)
      }

      // The dealer lookup runs on the view model scope's dispatcher; only the repository call and
      // mapping move to ioDispatcher.
      val vehicleDealer = getServiceDealerForSelectedVehicleInteractor.invoke()
      if (vehicleDealer != null) {
        val (dealer, vehicle) = vehicleDealer
        withContext(ioDispatcher) {
          val result = vehicleServiceRepository.getAppointments(vehicle.finOrVin, dealer.dealerId)

          // Appointments without a date are skipped
          val appointments = result.getOrNull()?.mapNotNull { appointment ->
            val date = appointment.date
            if (date != null) {
              UpcomingServiceAppointment(
                appointment.id,
                dealer.merchant,
                date,
                appointment.services.map { service ->
                  UpcomingService(
                    service.name.orEmpty(),
                    service.opcode?.let { Opcode(it, service.isPackage) }
                  )
                }
              )
            } else {
              null
            }
          }
          // If the repository result is a failure, getOrNull gives null and the list becomes
          // empty, clearing earlier appointments. StateFlow.update is atomic, so calling it from
          // the IO dispatcher is allowed.
          mutableUiState.update { state ->
            state.copy(
              isLoading = false,
              appointments = appointments ?: emptyList()
            )
          }
        }
      } else {
        // Without a dealer, only loading is cleared and the previously shown appointments stay.
        mutableUiState.update { state ->
          state.copy(isLoading = false)
        }
      }
    }
  }

  fun onBannerClicked() {
    // Analytics is tracked even when there is no appointment to open.
    getServiceDealerForSelectedVehicleInteractor.invoke()?.let { (_, vehicle) ->
      analytics.trackClickAptBanner(vehicle)
    }

    // Uses list order from the repository, after undated entries are dropped.
    val firstAppointment = uiState.value.appointments.firstOrNull() ?: return

    if (featureVisibilityChecker.isFeatureVisible("ris-mystar-us-service-reschedule")) {
      tabsEventManager.tryEmit(
        VehicleServiceTabsUiEvent.ShowScheduledAppointment(
          firstAppointment
        )
      )
    } else {
      // With the flag off, nothing is emitted when the appointment has no merchant.
      firstAppointment.merchant?.let { merchant ->
        tabsEventManager.tryEmit(
          VehicleServiceTabsUiEvent.ShowProviderInfoModal(
            merchant
          )
        )
      }
    }
  }
}
