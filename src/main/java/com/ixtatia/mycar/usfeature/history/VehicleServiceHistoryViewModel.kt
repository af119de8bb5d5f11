/*
 * Loads the selected vehicle's service history into a state flow for the UI and reports failures
 * as one-off events through the tabs event manager. Each refresh marks the state as loading,
 * queries the repository, then clears loading and publishes the list, which is empty on failure or
 * when no vehicle is selected.
 */
package com.ixtatia.mycar.usfeature.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.history.compose.VehicleServiceHistoryUiState
import com.ixtatia.mycar.usfeature.history.repository.VehicleServiceRepositoryInt
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VehicleServiceHistoryViewModel(
    private val myCarProvider: MyCarProviderAbstraction,
    private val vehicleServiceRepository: VehicleServiceRepositoryInt,
    private val tabsEventManager: VehicleServiceTabsEventManager,
    private val mutableUiState: MutableStateFlow<VehicleServiceHistoryUiState> = MutableStateFlow(
        VehicleServiceHistoryUiState(false, emptyList()),
    ),
) : ViewModel() {

    val uiState: StateFlow<VehicleServiceHistoryUiState> = mutableUiState.asStateFlow()

    fun refresh() {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }
            val uncheckedNumber = myCarProvider.selectedFinOrVin
            // With no vehicle selected, result stays null, so the repository is not called and the
            // second branch below emits GeneralError.
            val result = uncheckedNumber?.let { finOrVin ->
                vehicleServiceRepository.getServiceHistory(finOrVin)
            }
            val model = result?.getOrNull()
            // The branch order matters: an error carrying a network error emits only
            // NetworkConnectionError, any other error or a missing model emits GeneralError, and a
            // success with a model emits nothing.
            when {
                (result as? MBResult.Error)?.error?.networkError != null ->
                    tabsEventManager.tryEmit(VehicleServiceTabsUiEvent.NetworkConnectionError)

                result is MBResult.Error || model == null ->
                    tabsEventManager.tryEmit(VehicleServiceTabsUiEvent.GeneralError)
            }
            mutableUiState.update {
                VehicleServiceHistoryUiState(false, model.orEmpty())
            }
        }
    }
}
