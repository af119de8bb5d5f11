/*
 * Converts an update status into the same-named VehicleCommandStatus through commandStatus.
 * UNKNOWN, FINISHED, FAILED and ACKED_BY_APPTWIN have no update counterpart here.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Update statuses, each mapped to its [VehicleCommandStatus].
 */
@Suppress("unused")
internal enum class VehicleCommandUpdatedStatus(val commandStatus: VehicleCommandStatus) {
    /**
     * The entries are in a different order from VehicleCommandStatus, so the two enums' ordinals
     * don't match. Convert through commandStatus, not by ordinal.
     */
    ABOUT_TO_SEND(commandStatus = VehicleCommandStatus.ABOUT_TO_SEND),
    ACCEPTED(commandStatus = VehicleCommandStatus.ACCEPTED),
    ENQUEUED(commandStatus = VehicleCommandStatus.ENQUEUED),
    PROCESSING(commandStatus = VehicleCommandStatus.PROCESSING),
    WAITING(commandStatus = VehicleCommandStatus.WAITING),
    PIN_VALID(commandStatus = VehicleCommandStatus.PIN_VALID),
    WAKEUP_SENT(commandStatus = VehicleCommandStatus.WAKEUP_SENT),
    WAITING_WAKEUP(commandStatus = VehicleCommandStatus.WAITING_WAKEUP),
    WAITING_SYNC(commandStatus = VehicleCommandStatus.WAITING_SYNC),
    COMMAND_SENT(commandStatus = VehicleCommandStatus.COMMAND_SENT),
}
