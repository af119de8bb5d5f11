/*
 * Holds the appointment screen's state and starts appointment cancellations. The screen's state is
 * the injected mutable flow exposed read-only, and it starts as the sample state unless a flow is
 * passed in. cancelAppointment runs in viewModelScope: it first asks the interactor for the
 * selected vehicle's dealer info, then cancels through the repository using that pair's second
 * element's finOrVin. It reports only a success flag to the publisher, while collectors read
 * outcomes from serviceCancellationSuccessFlow, which is taken from the subscriber.
 */
package com.ixtatia.mycar.usfeature.scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.mycar.usfeature.scheduling.service.ServiceSchedulerCancellationPub
import com.ixtatia.mycar.usfeature.scheduling.service.ServiceSchedulerCancellationSub
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ServiceSchedulerAppointmentViewModel(
    private val vehicleServiceRepo: VehicleServiceRepositoryInt,
    private val getServiceDealerForSelectedVehicleInteractor: GetServiceDealerForSelectedVehicleInteractor,
    private val serviceSchedulerCancellationPub: ServiceSchedulerCancellationPub,
    serviceSchedulerCancellationSub: ServiceSchedulerCancellationSub,
    mutableUiState: MutableStateFlow<ServiceSchedulerAppointmentState> = MutableStateFlow(
        serviceSchedulerAppointmentStateMock
    )
) : ViewModel() {

    /**
     * Nothing in this class writes to the mutable flow, so the state changes only through whoever
     * holds that flow.
     */
    val state: StateFlow<ServiceSchedulerAppointmentState> = mutableUiState.asStateFlow()

    val serviceCancellationSuccessFlow: SharedFlow<Boolean> = serviceSchedulerCancellationSub.serviceSchedulerSharedFlow

    fun cancelAppointment(appointmentId: String, dealerId: String) {
        viewModelScope.launch {
            val selectedVehicleServiceDealerInfo = getServiceDealerForSelectedVehicleInteractor()
            // When the interactor returns null, no cancellation request is made and nothing is
            // published, so collectors receive no event.
            selectedVehicleServiceDealerInfo?.let {
                val result = vehicleServiceRepo.cancelServiceAppointment(
                    selectedVehicleServiceDealerInfo.second.finOrVin, appointmentId, dealerId
                )
                // Any result other than MBResult.Success, such as an error, is published as false.
                serviceSchedulerCancellationPub.onCancelServiceScheduler(result is MBResult.Success)
            }
        }
    }
}
