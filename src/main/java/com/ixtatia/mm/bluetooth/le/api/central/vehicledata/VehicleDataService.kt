/*
 * Reads, subscribes to or unsubscribes from any VehicleDataType, each returning a CommandResult.
 * Only the VIN info is exposed here, as LiveData.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata

import androidx.lifecycle.LiveData
import com.ixtatia.mm.bluetooth.le.api.central.CommandResult
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.VinInfo

interface VehicleDataService {
    val vinInfo: LiveData<VinInfo?>

    fun readVehicleData(vehicleDataType: VehicleDataType): CommandResult

    fun subscribeToVehicleData(vehicleDataType: VehicleDataType): CommandResult

    fun unsubscribeFromVehicleData(vehicleDataType: VehicleDataType): CommandResult
}
