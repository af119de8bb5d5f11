/*
 * Exposes a charging-error view state that starts as null and is replaced by a freshly built state
 * from ChargingErrorsViewService on each vehicle status emission. Collection runs in
 * viewModelScope, so it ends when the view model is cleared.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.screen.shared.command.Command
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChargingErrorsViewModel(
    val vehicleStatusManager: VehicleStatusManager,
    val chargingErrorsViewService: ChargingErrorsViewService,
    val navigationCommand: MutableLiveEvent<Command.Navigation> = MutableLiveEvent(),
    val mutableViewState: MutableStateFlow<ChargingErrorsViewState?> = MutableStateFlow(null)
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Read-only view of mutableViewState for observers.
     */
    val viewState: StateFlow<ChargingErrorsViewState?> = mutableViewState

    init {
        viewModelScope.launch {
            // Rebuild the error view state whenever the vehicle status changes
            vehicleStatusManager.vehicleStatusFlow.collect {
                // The emitted status is ignored; the service getter re-reads the charging status
                // manager on every access.
                mutableViewState.value = chargingErrorsViewService.viewState
            }
        }
    }
}
