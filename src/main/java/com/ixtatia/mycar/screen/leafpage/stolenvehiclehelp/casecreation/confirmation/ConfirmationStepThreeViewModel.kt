/*
 * Loads the theft case for the current vehicle number and combines it with the selected car's data
 * into the confirmation view state. loadSvhData first decides whether the SDK paint has a
 * non-blank description, then launches handleLoadSvhData. That call publishes viewState and then
 * fires confirmButtonActivated. If the repository returns null, neither is emitted.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleAmenity
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch

class ConfirmationStepThreeViewModel(
    val viewMapper: ConfirmationStepThreeViewMapper,
    val myCarProvider: MyCarProvider,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider), ViewModelScope {
    val viewState = MutableLiveData<ConfirmationStepThreeViewState>()
    val confirmButtonActivated = MutableLiveEvent<Unit>()
    /**
     * Holds the car read at construction unless it is reassigned. Model and plate come from this
     * field, while the paint is read from myCarProvider in loadSvhData.
     */
    var selectedCar: VehicleInfo? = myCarProvider.selectedCar

    override fun loadSvhData() {
        val sdkVehiclePaint = myCarProvider.selectedCar?.paint
        // For example, a paint description of null or "  " gives false, so the theft case's own
        // paint is used instead.
        val showSdkColor = !sdkVehiclePaint?.description.isNullOrBlank()
        // Without a vehicle number, nothing is loaded and viewState stays unset.
        val vehicleNumber = vehicleNumber ?: return
        launch {
            handleLoadSvhData(
                vehicleNumber,
                showSdkColor,
                sdkVehiclePaint
            )
        }
    }

    internal suspend fun handleLoadSvhData(
        finOrVin: String,
        showSdkColor: Boolean,
        sdkVehiclePaint: VehicleAmenity?
    ) {
        val svhData = stolenVehicleHelpRepository.loadTheftCase(finOrVin)
        if (svhData != null) {
            val sdkVehicleModel = selectedCar?.model
            val sdkVehicleLicensePlate = selectedCar?.licensePlate
            // Prefer the paint reported by the car SDK when it has a description
            val svhColor = if (showSdkColor) {
                sdkVehiclePaint?.description
            } else {
                svhData.vehicle?.paint?.description
            }

            viewState.value = ConfirmationStepThreeViewState(
                sdkVehicleModel,
                sdkVehicleLicensePlate,
                svhColor
            )
            // Sent only after viewState is set, so the step completes only once its data has been
            // published.
            confirmButtonActivated.sendEvent(Unit)
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
    }
}
