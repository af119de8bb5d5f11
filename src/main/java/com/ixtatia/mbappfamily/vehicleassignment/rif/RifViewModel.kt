/*
 * Fetches the vehicle's activation state when the user asks for it: each click launches a
 * coroutine that collects the interactor's flow, hands progressVisible to collectLatestStateful,
 * and turns each result into a one-shot event.
 */
package com.ixtatia.mbappfamily.vehicleassignment.rif

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbappfamily.vehicleassignment.interactor.VehicleTrustLevelInteractor
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.utils.extensions.collectLatestStateful

/**
 * checkActivationButtonEnabled is only exposed for the view to read; nothing here consults it.
 */
class RifViewModel(
    val checkActivationButtonEnabled: Boolean,
    private val trustLevelInteractor: VehicleTrustLevelInteractor,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * Starts false, so no progress shows before the first click.
     */
    val progressVisible = MutableLiveData(false)
    val errorEvent = MutableLiveEvent<String>()
    val vehicleActivationEvent = MutableLiveEvent<Boolean>()

    fun onCheckActivationClicked() {
        viewModelScope.launch {
            // Each click starts a separate collection in viewModelScope, which ends when the
            // ViewModel is cleared; repeated clicks are not merged.
            trustLevelInteractor.fetchVehicleActivation().collectLatestStateful(progressVisible) { result ->
                // Failures reach the view only as the general error message, never as the raw
                // error.
                result.onSuccess { activation ->
                    vehicleActivationEvent.sendEvent(activation)
                }.onFailure {
                    errorEvent.sendEvent(errorMessageProvider.generalError())
                }
            }
        }
    }
}
