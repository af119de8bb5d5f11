/*
 * Copies a generated VehicleAPIError's code, message and attributes one-to-one into a
 * CommandVehicleApiError. AppTwinCommandStatusMapper applies it to every error in a command
 * status.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.model.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAPIError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.CommandVehicleApiError

internal object VehicleAPIErrorMapper {

    fun mapToCommandVehicleApiError(protoError: VehicleAPIError) =
        CommandVehicleApiError(
            code = protoError.code,
            message = protoError.message,
            attributes = protoError.attributes,
        )
}
