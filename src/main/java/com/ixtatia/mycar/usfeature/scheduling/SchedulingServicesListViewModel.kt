/*
 * Backs the services step of scheduling: it loads the services a dealer offers for the selected
 * vehicle and keeps the user's selection in DraftAppointmentService. The UI state is a
 * MutableStateFlow that is exposed read-only. It is filled from two sources: refresh(), which
 * fetches the service list and sets the loading state, and init collectors that mirror the draft's
 * dealer, selected services and "tell us more" entry. User actions such as toggling a service or
 * typing text write to the draft service rather than to the UI state directly, and the change
 * returns through those collectors. A Retry event for the Services step calls refresh() again.
 */
package com.ixtatia.mycar.usfeature.scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.analytics.USServiceSchedulingAnalytics
import com.ixtatia.mycar.usfeature.analytics.component.USSchedulingAnalyticsPage
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingActionEvent
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import com.ixtatia.mycar.usfeature.scheduling.model.TellUsMore
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The limit only sets the canSelectMoreServices flag: with 2 selected the flag is true, and with 3
 * it is false.
 */
private const val MAX_SELECTED_SERVICES = 3

/**
 * The UI state flow can be passed in through the constructor; by default it starts Uninitialized
 * with no dealer and empty lists.
 */
class SchedulingServicesListViewModel(
    private val vehicleServiceRepository: VehicleServiceRepositoryInt,
    private val draftAppointmentService: DraftAppointmentService,
    private val getServiceDealerForSelectedVehicleInteractor: GetServiceDealerForSelectedVehicleInteractor,
    schedulingEventService: ServiceSchedulingEventService,
    private val schedulingEventManager: ServiceSchedulingEventManager,
    private val analytics: USServiceSchedulingAnalytics,
    private val mutableUiState: MutableStateFlow<ServicesListViewUiState> = MutableStateFlow(
        ServicesListViewUiState(
            servicePartner = null,
            servicesList = emptyList(),
            selectedServices = emptyList(),
            loadingState = SchedulingPageLoadingState.Uninitialized,
        )
    ),
) : ViewModel() {

    private val uiState = mutableUiState.asStateFlow()

    fun getUiState(): StateFlow<ServicesListViewUiState> = uiState

    init {
        // Refresh whenever user clicks on retry
        schedulingEventService
            .actionEvents
            .mapNotNull { it as? ServiceSchedulingActionEvent.Retry }
            .filter { it.step == ServiceSchedulingStep.Services }
            .onEach { refresh() }
            .launchIn(viewModelScope)

        // If dealer is changed while this view is active, update it here
        draftAppointmentService.selectedDealer
            .onEach { selectedDealer ->
                mutableUiState.update { currentState -> currentState.copy(servicePartner = selectedDealer?.let { ServicePartner(it) }) }
            }
            .launchIn(viewModelScope)
        // Selection state is read from the draft, so selections made on any screen that uses the
        // same draft service are reflected here.
        draftAppointmentService.selectedServices
            .onEach { selectedServices ->
                mutableUiState.update { currentState ->
                    currentState.copy(selectedServices = selectedServices, canSelectMoreServices = selectedServices.size < MAX_SELECTED_SERVICES)
                }
            }
            .launchIn(viewModelScope)
        // Tracks the text the user has typed; refresh() separately resets this entry with empty
        // text.
        draftAppointmentService.servicesTellUsMore
            .onEach { tellUsMore ->
                mutableUiState.update { currentState ->
                    currentState.copy(tellUsMore = tellUsMore)
                }
            }
            .launchIn(viewModelScope)
    }

    fun refresh() {
        viewModelScope.launch {
            // If no dealer and vehicle pair is available, the coroutine exits before Loading is
            // set, so the page keeps its previous loading state.
            val (dealer, vehicle) = getServiceDealerForSelectedVehicleInteractor()
                ?: return@launch
            analytics.initWithVehicle(vehicle)
            // The draft receives the vehicle and dealer before services are fetched, so the
            // selectedDealer collector updates servicePartner even if the fetch fails.
            draftAppointmentService.setVehicleAndDealer(vehicle, dealer)
            // Indicate loading state right away
            mutableUiState.update { currentState -> currentState.copy(loadingState = SchedulingPageLoadingState.Loading) }

            val serviceInfoResult = vehicleServiceRepository
                .getServices(vehicle.finOrVin, dealer)

            // Any failed result becomes null, which selects the Error branch below.
            val serviceInfo = serviceInfoResult.getOrNull()
            val tellUsMore = serviceInfo?.tellUsMore
            val services =
                if (serviceInfo != null && tellUsMore != null) {
                    // The service whose opcode matches the tellUsMore entry is removed from the
                    // list, because it is shown as a separate free-text field rather than as a
                    // selectable service.
                    serviceInfo.services.filterNot { it.opcode == tellUsMore.opcode }
                } else {
                    serviceInfo?.services ?: emptyList()
                }
            val availableServicesList = serviceInfo
                ?.copy(services = services)
                ?.toAvailableServicesList()

            // A missing result both emits a DataLoadError UI event and records an error view; a
            // successful result, even one with no services, counts as Success.
            val pageState = when {
                serviceInfo == null -> {
                    schedulingEventManager.tryEmit(ServiceSchedulingUiEvent.DataLoadError)
                    analytics.trackErrorShown(USSchedulingAnalyticsPage.SchedulingServices)

                    SchedulingPageLoadingState.Error
                }

                else -> SchedulingPageLoadingState.Success
            }

            // The tellUsMore entry is rebuilt with empty text, and a null opcode becomes an empty
            // string.
            mutableUiState.update { currentState ->
                currentState.copy(
                    servicesList = availableServicesList ?: emptyList(),
                    tellUsMore = tellUsMore?.let { TellUsMore(it.opcode ?: "", "") },
                    loadingState = pageState,
                )
            }
        }
    }

    fun toggleServiceSelected(service: AvailableServiceInfo) {
        // indexOf gives -1 when the service is not in the loaded list, and analytics receives that
        // -1 unchanged.
        val index = getUiState().value.servicesList.indexOf(service)
        val selectedServices = getUiState().value.selectedServices.toMutableList()
        when {
            // A service that is already selected is always removed, whether or not it is a
            // package.
            selectedServices.contains(service) -> {
                analytics.trackEcomRemoveFromCart(service, index)
                selectedServices.remove(service)
            }

            // Only one package can be selected; adding a second package leaves the selection
            // unchanged, but it is still written back to the draft.
            service.isPackage && selectedServices.any { it.isPackage } -> {
                // only one package allowed
                draftAppointmentService.setSelectedServices(selectedServices)
                return
            }

            else -> {
                analytics.trackClickAddService(service)
                analytics.trackEcomAddToCart(service, index)
                // No count check is made here; the maximum only appears through
                // canSelectMoreServices.
                selectedServices.add(service)
            }
        }

        draftAppointmentService.setSelectedServices(selectedServices)
    }

    /**
     * If no tellUsMore entry has been loaded, the text is dropped.
     */
    fun tellUsMoreTextUpdate(text: String) {
        getUiState().value.tellUsMore?.let {
            draftAppointmentService.setTellUsMore(it.copy(text = text))
        }
    }

    fun trackView() {
        analytics.trackView(
            USSchedulingAnalyticsPage.SchedulingServices,
            "ServiceSchedulingServicesListView",
        )
    }
}
