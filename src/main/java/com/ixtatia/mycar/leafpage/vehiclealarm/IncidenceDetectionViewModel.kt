/*
 * Keeps the incidence detection view state and rebuilds it through IncidenceDetectionViewService
 * whenever the car status or the local loading flag changes. The built state carries a callback
 * that opens the reset-theft-warning popup. Confirming that popup starts the reset call, which
 * toggles the loading flag and, on most failures, swaps in an error state. Every write in this
 * class goes to one MutableStateFlow, which is exposed read-only as state.
 */
package com.ixtatia.mycar.leafpage.vehiclealarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.PinDataError
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class IncidenceDetectionViewModel(
        carStatusManager: CarStatusManager,
        private val incidenceViewService: IncidenceDetectionViewService,
        private val vehicleInfoManager: VehicleInfoManager,
        private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
        private val mutableStateFlow: MutableStateFlow<IncidenceDetectionViewState?> = MutableStateFlow(null)
) : ViewModel() {

    /**
     * True only while a reset call is running; each change re-runs the combine below with the new
     * flag.
     */
    private val loadingState = MutableStateFlow(false)
    val state: StateFlow<IncidenceDetectionViewState?> = mutableStateFlow

    init {
        // Runs in viewModelScope, so it ends when the view model is cleared; a null car status
        // leaves the last state untouched.
        carStatusManager.carStatusFlow.combine(loadingState) { carStatus, isLoading ->
            carStatus?.let {
                mutableStateFlow.value =
                    incidenceViewService.getViewState(
                        carStatus = carStatus,
                        isLoading = isLoading,
                        isMmaVehicle = vehicleCapabilitiesProvider.isMmaVehicle
                    ) {
                        // Uses the FIN or VIN from the car status this state was built from.
                        showResetTheftWarningPopup(carStatus.vehicleStatus.finOrVin)
                    }

            }
        }.launchIn(viewModelScope)
    }

    private fun showResetTheftWarningPopup(finOrVin: String) {
        mutableStateFlow.value =
                incidenceViewService.showResetTheftPopUpState(state.value) {
                    // Runs only when the popup's confirm action is invoked.
                    resetTheftWarning(finOrVin)
                }
    }

    private fun resetTheftWarning(finOrVin: String) {
        // Set before the launch so a loading state is built first; both outcomes clear it again.
        loadingState.value = true
        viewModelScope.launch {
            when (val result = vehicleInfoManager.resetTheftWarning(finOrVin)) {
                is MBResult.Success -> {
                    loadingState.value = false
                }

                is MBResult.Error -> {
                    loadingState.value = false
                    // The safe cast yields null for any other exception type, and null is not
                    // PIN_CANCELLED, so only a cancelled PIN entry stays silent; any unrelated
                    // exception still shows the error.
                    if ((result.exception as? VehicleRepo.ResetTheftWarningError)?.pinDataError != PinDataError.PIN_CANCELLED) {
                        showResetTheftError(result.exception)
                    }
                }
            }
        }
    }

    private fun showResetTheftError(exception: Throwable) {
        mutableStateFlow.value =
                incidenceViewService.showResetTheftError(state.value, exception)
    }

    fun dismissPopupState() {
        // Called by the dialog right after it shows a popup.
        mutableStateFlow.value =
                incidenceViewService.dismissResetTheftPopUpState(state.value)
    }
}
