/*
 * Converts a generated AppTwinCommandStatus into the CommandVehicleApiStatus DTO. Each error is
 * handed to VehicleAPIErrorMapper, and the other fields are copied across.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.model.mapper

import com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.CommandVehicleApiStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.VehicleCommandStatus

internal object AppTwinCommandStatusMapper {

    fun mapToCommandVehicleApiStatus(protoStatus: AppTwinCommandStatus) =
        CommandVehicleApiStatus(
            errors = protoStatus.errors.map(VehicleAPIErrorMapper::mapToCommandVehicleApiError),
            process_id = protoStatus.process_id.toString(),
            state = VehicleCommandStatus.map(protoStatus.state.value),
            request_id = protoStatus.request_id,
            timestamp_in_ms = protoStatus.timestamp_in_ms,
            type = protoStatus.type.value,
        )
}
