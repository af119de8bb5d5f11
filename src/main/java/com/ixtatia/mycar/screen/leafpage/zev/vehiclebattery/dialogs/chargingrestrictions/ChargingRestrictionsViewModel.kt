/*
 * Dialog view model that turns the vehicle status stream into a charging restrictions view state.
 * Each status is cut down to the eco power limit and the restriction list, passed to the view
 * service, and any non-null result replaces the published state.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.dialogs.chargingrestrictions

import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChargingRestrictionsViewModel(
    title: String,
    chargingRestrictionsViewService: ChargingRestrictionsViewService,
    vehicleStatusManager: VehicleStatusManager
) : MBGenericDialogViewModel(title, null) {
    /**
     * Holds zero and an empty list, so collectors have a value before the first status arrives.
     */
    private val mutableViewState = MutableStateFlow(
        ChargingRestrictionsViewState(
            0,
            emptyList()
        )
    )

    val viewState: StateFlow<ChargingRestrictionsViewState> = mutableViewState

    init {
        viewModelScope.launch {
            vehicleStatusManager.vehicleStatusFlow
                // Pair of eco charging power limit and charging power restrictions
                .map {
                    Pair(
                        it?.vehicleStatus?.zev?.chargingPowerEcoLimit,
                        it?.vehicleStatus?.zev?.chargingPowerRestrictions
                    )
                }
                .stateIn(this)
                .onEach {
                    val viewState = chargingRestrictionsViewService.getViewState(it.first, it.second)
                    // A null result is skipped, so the last published state stays visible.
                    viewState?.let {
                        mutableViewState.emit(it)
                    }
                }
                .launchIn(this)
        }
    }
}
