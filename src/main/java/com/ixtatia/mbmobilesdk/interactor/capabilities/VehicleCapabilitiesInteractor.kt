package com.ixtatia.mbmobilesdk.interactor.capabilities

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities
import kotlinx.coroutines.flow.Flow

/** Capabilities of a vehicle or of the selected vehicle, as the app reads them. */
interface VehicleCapabilitiesInteractor {
    /** Follows the selected vehicle: switches to the new vehicle's capabilities on a change. */
    val deviceCapabilitiesForSelectedVehicle: Flow<DataResult<Capabilities, DataError>>

    fun getDeviceCapabilities(finOrVin: String): Flow<DataResult<Capabilities, DataError>>
}
