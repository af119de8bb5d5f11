/*
 * Holds the tire-pressure screen state. On construction it subscribes to the car status flow, and
 * for each status, null included, it replaces the state with one built by TirePressureViewService.
 * viewState is a read-only view of the same flow and starts from the initial state until the first
 * emission.
 */
package com.ixtatia.mycar.leafpage.tirepressure

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TirePressureViewModel(
    private val tirePressureViewService: TirePressureViewService,
    private val mutableViewState: MutableStateFlow<TirePressureViewState> = MutableStateFlow(TirePressureViewState()),
    private val isSubLeafPage: Boolean,
    carStatusManager: CarStatusManager
) : ViewModel(), DefaultLifecycleObserver {

    val viewState: StateFlow<TirePressureViewState> = mutableViewState

    init {
        // Collection is tied to viewModelScope, so it stops when the view model is cleared.
        carStatusManager.carStatusFlow.onEach(::onStateChanged)
            .launchIn(viewModelScope)
    }

    private fun onStateChanged(carStatus: CarStatus?) {
        mutableViewState.value = tirePressureViewService.createViewState(
            carStatus = carStatus,
            isSubLeafPage = isSubLeafPage
        )
    }
}
