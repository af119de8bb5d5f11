/*
 * Loads a perspective image of one vehicle, identified by FIN or VIN, as soon as it is
 * constructed. It exposes one-shot events for the loaded image bytes and for closing the screen.
 * The load runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.ixtatia.mbappfamily.vehicleassignment.legacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.vehicleselection.LayoutDirection

class AssignLegacySuccessfulViewModel(
    private val vehicleImageInteractor: VehicleImageInteractor,
    private val finOrVin: String,
    private val layoutDirection: LayoutDirection
) : ViewModel() {

    val vehicleImageLoadedEvent = MutableLiveEvent<ByteArray>()
    val closeScreenEvent = MutableLiveUnitEvent()

    init {
        loadVehicleImage()
    }

    fun onCloseClicked() {
        // Only sends the event; the fragment observes it and asks the host to finish.
        closeScreenEvent.sendEvent()
    }

    private fun loadVehicleImage() {
        viewModelScope.launch {
            vehicleImageInteractor.loadVehicleImage(
                finOrVin = finOrVin,
                mode = VehicleImageInteractor.Mode.PERSPECTIVE,
                layoutDirection = layoutDirection
            ).onSuccess { vehicleImageLoadedEvent.sendEvent(it) }
        }
    }
}
