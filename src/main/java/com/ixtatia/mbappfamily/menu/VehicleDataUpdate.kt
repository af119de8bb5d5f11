package com.ixtatia.mbappfamily.menu

import com.ixtatia.mbappfamily.menu.toolbar.GarageIconData
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles

/**
 * Updates the current vehicle data
 */
internal class VehicleDataUpdate(private val viewModel: MBAppFamilyViewModel) {
    /**
     * Updates the current vehicle data
     * @param vehicles - [Vehicles] object
     */
    suspend fun update(vehicles: Vehicles) {
        // The selection is read once, so a selection set between this read and the update below is
        // not seen.
        val selectedVin = viewModel.vehicleSelectionInteractor.selectedVehicleId.value
        // Without a selection, the first selectable vehicle becomes the selected one
        if (selectedVin == null) {
            // An empty list, or one with no selectable vehicle, leaves the selection null.
            vehicles.allVehicles()
                .firstOrNull { with(viewModel) { it.isSelectableVehicle() } }
                ?.finOrVin
                ?.let { viewModel.vehicleSelectionInteractor.updateSelectedVehicleId(it) }
        }
        // Posted on every update, even with no selection. The count includes vehicles that cannot
        // be selected.
        viewModel._garageIconData.postValue(
            GarageIconData(
                vehicles.allVehicles().size,
                vehicles.fleets.isNotEmpty()
            )
        )
    }
}
