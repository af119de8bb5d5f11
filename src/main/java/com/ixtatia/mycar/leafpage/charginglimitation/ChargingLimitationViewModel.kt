/*
 * Holds the charging limitation view state as Compose state and keeps it in step with the car
 * status flow. Collection starts on construction and runs in viewModelScope. Statuses without
 * vehicle status data are skipped, so the previous state stays.
 */
package com.ixtatia.mycar.leafpage.charginglimitation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import kotlinx.coroutines.launch

class ChargingLimitationViewModel(val viewService: ChargingLimitationViewService, val carStatusManager: CarStatusManager) : ViewModel(), DefaultLifecycleObserver {

    var viewState: MutableState<ChargingLimitationsV2ViewState> = mutableStateOf(ChargingLimitationsV2ViewState())
        private set

    init {
        viewModelScope.launch {
            carStatusManager.carStatusFlow.collect { carStatus ->
                carStatus?.vehicleStatus?.vehicleStatus?.let { viewState.value = viewService.getViewState(it) }
            }
        }
    }
}
