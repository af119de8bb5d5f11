package com.ixtatia.mycar.carstatus.domain.vehicleinfo

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.PictureTransmissionMetadata
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.Fleet
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleConnectivity
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.Vehicles
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.Consumption
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's vehicles and the selected one, and the vehicle calls that go to the backend.
 */
interface VehicleInfoManager {
    val vehicleInfoFlow: StateFlow<VehicleInfo?>
    val vehiclesFlow: StateFlow<Vehicles?>
    val fleetsFlow: StateFlow<List<Fleet>?>

    suspend fun fetchConsumption(): MBResult<Consumption>

    suspend fun fetchSoftwareUpdates(): MBResult<VehicleSoftwareUpdateInformation>

    suspend fun fetchVehicles(): MBResult<Vehicles>

    suspend fun resetDamageDetection(finOrVin: String): MBResult<Unit>

    suspend fun resetTheftWarning(finOrVin: String): MBResult<Unit>

    suspend fun fetchDamagePicturesMetadata(finOrVin: String): MBResult<PictureTransmissionMetadata>

    suspend fun updateLicensePlate(countryCode: String, finOrVin: String, licensePlate: String): MBResult<Unit>

    suspend fun updateNacsToCcsAdapter(finOrVin: String, hasAdapter: Boolean): MBResult<Unit>
}

fun VehicleInfo.isOwner(): Boolean = isOwner

/** The VIN or FIN of the selected vehicle; null when none is selected. */
fun VehicleInfoManager.finOrVin(): String? = vehicleInfoFlow.value?.finOrVin

/** Whether the user owns the selected vehicle. */
fun VehicleInfoManager.isOwner(): Boolean = vehicleInfoFlow.value?.isOwner == true

/** Whether the selected vehicle has no connectivity built in. */
fun VehicleInfoManager.isNonConnectedVehicle(): Boolean =
    vehicleInfoFlow.value?.vehicleConnectivity.isNonConnectedVehicle()

/** Whether this connectivity is none built in; an unknown (null) one counts as connected. */
fun VehicleConnectivity?.isNonConnectedVehicle(): Boolean = this == VehicleConnectivity.NONE
