/*
 * Keeps the HV battery calibration screen's view state in step with the car status and the max-SoC
 * command state, and forwards user actions. The service builds each new state from the latest car
 * status, the command state and the previous view state. The dialog shows or dismisses its popup
 * by collecting that state, and clears an error popup through onPopupDismissed.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingPopup
import com.ixtatia.mycar.leafpage.hvbatterycalibration.domain.SetMaxSocInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class HvBatteryCalibrationViewModel(
    private val carStatusManager: CarStatusManager,
    private val hvBatteryCalibrationViewService: HvBatteryCalibrationViewService,
    private val setMaxSocInteractor: SetMaxSocInteractor,
    private val mutableViewState: MutableStateFlow<HvBatteryCalibrationViewState> = MutableStateFlow(
        HvBatteryCalibrationViewState(),
    ),
) : ViewModel() {

    val viewState: StateFlow<HvBatteryCalibrationViewState> = mutableViewState

    init {
        // The VIN is read once, at construction; if no vehicle status is present then, nothing is
        // subscribed and the view state stays at its default. combine emits only after both flows
        // have produced a value, then again on each change of either.
        carStatusManager.carStatusFlow.value?.vehicleStatus?.finOrVin?.let { finOrVin ->
            combine(
                carStatusManager.carStatusFlow,
                setMaxSocInteractor.getCommandStateFlow(finOrVin),
            ) { currentState, stateValue ->
                mutableViewState.value = hvBatteryCalibrationViewService.onUpdate(
                    currentState,
                    stateValue,
                    viewState.value,
                )
            }.launchIn(viewModelScope)
        }
    }

    fun onSetSocClicked() {
        setMaxSocInteractor.setMaxSoc()
    }

    fun onPopupDismissed() {
        // Clears only the popup and keeps every other field, so the screen stays as it was.
        mutableViewState.value = mutableViewState.value.copy(
            popupState = PopupState.None,
        )
    }

    /**
     * The first blocking state is passed on; a null status becomes null, which the service turns
     * into its default popup.
     */
    fun getBlockingPopup(): BlockingPopup = hvBatteryCalibrationViewService.getBlockingPopup(
        carStatusManager.carStatusFlow.value?.vehicleStatus?.blockingStates?.first(),
    )

    /**
     * Shows or dismisses the dialog's popup to match each view state, for as long as the caller
     * collects.
     */
    internal suspend fun collectState(dialog: HvBatteryCalibrationDialog) {
        viewState.collect {
            when (val popupState = it.popupState) {
                is PopupState.SoCCommandErrorPopup -> dialog.showErrorPopup(popupState.data)
                is PopupState.None -> dialog.dismissPopups()
            }
        }
    }
}
