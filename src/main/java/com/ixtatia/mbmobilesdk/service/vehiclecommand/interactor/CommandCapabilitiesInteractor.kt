package com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities

import kotlinx.coroutines.flow.Flow

/**
 * Interactor for retrieving the command capabilities.
 */
public interface CommandCapabilitiesInteractor {

    /**
     * Retrieves a flow of data results containing the command capabilities.
     *
     * @param finOrVin FIN (Fahrzeugidentifikationsnummer) or VIN (Vehicle Identification Number) of the vehicle.
     * @return A flow of data results containing the command capabilities or an error.
     */
    public fun getCommandCapabilities(finOrVin: String): Flow<DataResult<CommandCapabilities, DataError>>
}
