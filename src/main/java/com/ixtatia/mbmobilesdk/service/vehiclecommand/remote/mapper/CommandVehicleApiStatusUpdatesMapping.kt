/*
 * Converts command status DTOs into model and domain objects, working from the top down. The chain
 * runs from the updates keyed by VIN, to each update, to each command status, and finally to its
 * state and errors. Each function is a pure conversion with no shared state. VIN keys and the
 * order of each list are kept as they are.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper

import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.CommandVehicleApiError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.CommandVehicleApiStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.CommandVehicleApiStatusUpdate
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.CommandVehicleApiStatusUpdates
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.VehicleCommandStatus

/**
 * mapValues keeps every VIN key and converts only the values, so an empty map gives an empty
 * result.
 */
internal fun CommandVehicleApiStatusUpdates.mapToCommandVehicleApiStatusUpdates(): com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model.CommandVehicleApiStatusUpdates {
    return com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model.CommandVehicleApiStatusUpdates(
        vehicleStatusUpdateModels = this.commandsByVin.mapValues { it.value.mapToCommandVehicleApiStatusUpdate() },
    )
}

/**
 * sequenceNumber and vin are carried over unchanged, and the list of statuses keeps its order.
 */
internal fun CommandVehicleApiStatusUpdate.mapToCommandVehicleApiStatusUpdate(): com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model.CommandVehicleApiStatusUpdate {
    return com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.model.CommandVehicleApiStatusUpdate(
        commandVehicleApiStatusModels = this.commandVehicleApiStatusModels.map { it.mapToCommandVehicleApiStatus() },
        sequenceNumber = this.sequenceNumber,
        vin = this.vin,
    )
}

/**
 * The snake_case DTO fields get new names: process_id becomes pid, request_id becomes requestId,
 * and timestamp_in_ms becomes timestamp. type is passed through unchanged.
 */
internal fun CommandVehicleApiStatus.mapToCommandVehicleApiStatus(): com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiStatus {
    return com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiStatus(
        errors = this.errors.map { it.mapToCommandVehicleApiError() },
        pid = this.process_id,
        status = this.state.mapToVehicleCommandStatus(),
        requestId = this.request_id,
        timestamp = this.timestamp_in_ms,
        type = this.type,
    )
}

internal fun VehicleCommandStatus.mapToVehicleCommandStatus(): com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus {
    // The when has no else branch, so it must cover every DTO constant. A new DTO status stops
    // compilation until a branch is added, rather than being mapped silently to a default. Each
    // status maps to the domain constant of the same name.
    return when (this) {
        VehicleCommandStatus.UNKNOWN -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.UNKNOWN
        VehicleCommandStatus.ACCEPTED -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.ACCEPTED
        VehicleCommandStatus.ENQUEUED -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.ENQUEUED
        VehicleCommandStatus.PROCESSING -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.PROCESSING
        VehicleCommandStatus.WAITING -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.WAITING
        VehicleCommandStatus.FINISHED -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.FINISHED
        VehicleCommandStatus.FAILED -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.FAILED
        VehicleCommandStatus.ACKED_BY_APPTWIN -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.ACKED_BY_APPTWIN
        VehicleCommandStatus.PIN_VALID -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.PIN_VALID
        VehicleCommandStatus.WAKEUP_SENT -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.WAKEUP_SENT
        VehicleCommandStatus.WAITING_WAKEUP -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.WAITING_WAKEUP
        VehicleCommandStatus.WAITING_SYNC -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.WAITING_SYNC
        VehicleCommandStatus.COMMAND_SENT -> com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus.COMMAND_SENT
    }
}

/**
 * Copies code, message and attributes across field for field, with no checks or defaults.
 */
internal fun CommandVehicleApiError.mapToCommandVehicleApiError(): com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiError {
    return com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiError(
        code = this.code,
        message = this.message,
        attributes = this.attributes
    )
}

@JvmName("mapToCommandVehicleApiErrors")
internal fun List<CommandVehicleApiError>.mapToCommandVehicleApiErrors(): List<com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CommandVehicleApiError> {
    return this.map {
        it.mapToCommandVehicleApiError()
    }
}
