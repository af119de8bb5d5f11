package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.VehicleCapabilitiesMapper

class SaveCapabilitiesWork(
    private val capabilities: Capabilities,
    private val dataSource: VehicleCapabilitiesLocalDataSourceImpl,
    private val finOrVin: String
) {
    fun execute() {
        val entity = VehicleCapabilitiesMapper.mapToEntity(capabilities)

        // Every stored entity is keyed by the vehicle's FIN/VIN
        entity.vehicleCapabilities.finOrVin = finOrVin
        // onEach sets the key on each item and returns the list, so the lists hold the same
        // objects. A null list becomes empty, so the insert always gets lists.
        val fuelTypes = entity.fuelType?.onEach { it.finOrVin = finOrVin } ?: emptyList()
        val powertrainBatteryModels = entity.powertrainBatteryModel?.onEach { it.finOrVin = finOrVin } ?: emptyList()
        val changeYearCodes = entity.changeYearCodes?.onEach { it.finOrVin = finOrVin } ?: emptyList()
        val digitalKeyDevices = entity.digitalKeyDevice?.onEach { it.finOrVin = finOrVin } ?: emptyList()
        val electricWindowLifts = entity.electricWindowLifts?.onEach { it.finOrVin = finOrVin } ?: emptyList()

        // Must stay before the insert: run after it, this delete for the FIN/VIN would act on rows
        // just written.
        dataSource.vehicleCapabilitiesDao.deleteFuelTypesPerVin(finOrVin)
        dataSource.vehicleCapabilitiesDao.insertCapabilities(
            entity.vehicleCapabilities,
            fuelTypes,
            powertrainBatteryModels,
            changeYearCodes,
            digitalKeyDevices,
            electricWindowLifts
        )
    }
}
