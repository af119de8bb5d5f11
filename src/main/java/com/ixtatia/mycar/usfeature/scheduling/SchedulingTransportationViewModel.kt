/*
 * Runs the transport step of service scheduling. It loads transport options for the selected
 * vehicle's dealer and publishes them, with a loading state and the current selection, as one UI
 * state flow. Two collectors started in init feed that state: retry events for this step, and the
 * draft appointment's selected transport. Options load only when refresh is called, so until then
 * the loading state stays Uninitialized.
 */
package com.ixtatia.mycar.usfeature.scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.analytics.USServiceSchedulingAnalytics
import com.ixtatia.mycar.usfeature.analytics.component.USSchedulingAnalyticsPage
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingActionEvent
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.toTransportOptions

/**
 * The state flow is a constructor parameter, so a caller can supply an initial state in place of
 * the Uninitialized, empty-options default.
 */
class SchedulingTransportationViewModel(
    private val repository: VehicleServiceRepositoryInt,
    private val draftAppointmentService: DraftAppointmentService,
    private val getServiceDealerForSelectedVehicleInteractor: GetServiceDealerForSelectedVehicleInteractor,
    schedulingEventService: ServiceSchedulingEventService,
    private val schedulingEventManager: ServiceSchedulingEventManager,
    private val analytics: USServiceSchedulingAnalytics,
    private val mutableUiState: MutableStateFlow<TransportViewUiState> = MutableStateFlow(
        TransportViewUiState(
            loadingState = SchedulingPageLoadingState.Uninitialized,
            transportOptions = emptyList(),
            null
        )
    )
) : ViewModel() {

    val uiState: StateFlow<TransportViewUiState> = mutableUiState.asStateFlow()

    init {
        // Reload the transport options when a retry is requested for the transport step
        schedulingEventService.actionEvents
            .mapNotNull { it as? ServiceSchedulingActionEvent.Retry }
            .filter { it.step == ServiceSchedulingStep.Transport }
            .onEach { refresh() }
            .launchIn(viewModelScope)
        // Keeps selectedTransport in UI state equal to the draft's latest value and leaves every
        // other field untouched.
        draftAppointmentService.selectedTransport
            .onEach { transport ->
                mutableUiState.update {
                    it.copy(selectedTransport = transport)
                }
            }
            .launchIn(viewModelScope)
    }

    fun refresh() {
        viewModelScope.launch {
            // With no dealer and vehicle, the coroutine ends before Loading is set, so the UI
            // state stays as it was.
            val data = getServiceDealerForSelectedVehicleInteractor.invoke()
                ?: return@launch
            val (vehicleDealer, vehicle) = data
            mutableUiState.update {
                it.copy(loadingState = SchedulingPageLoadingState.Loading)
            }
            val options = repository.getServices(vehicle.finOrVin, vehicleDealer)
                .getOrNull()
                ?.toTransportOptions()
            // A failed getServices result gives null options, and null options count as an error.
            val transportState = if (options != null) {
                SchedulingPageLoadingState.Success
            } else {
                // On failure the error is emitted as a UI event and tracked in analytics before
                // the state becomes Error.
                schedulingEventManager.tryEmit(ServiceSchedulingUiEvent.DataLoadError)
                analytics.trackErrorShown(USSchedulingAnalyticsPage.SchedulingTransport)
                SchedulingPageLoadingState.Error
            }
            mutableUiState.update {
                // orEmpty replaces any earlier options with an empty list when loading fails.
                it.copy(loadingState = transportState, transportOptions = options.orEmpty())
            }
        }
    }

    fun selectTransport(transport: AvailableTransportationInfo) {
        // indexOf returns -1 when the transport is not among the current options, and that value
        // goes to analytics unchanged.
        val index = mutableUiState.value.transportOptions.indexOf(transport)
        analytics.trackEcomAddToCart(transport, index)
        // UI state is not written here; the selectedTransport collector in init applies the new
        // selection.
        draftAppointmentService.setSelectedTransport(transport)
    }

    fun trackView() {
        analytics.trackView(USSchedulingAnalyticsPage.SchedulingTransport, "ServiceSchedulingTransportationView")
    }

}
