package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto

/**
 * The state of a command as the vehicle API pushes it; [value] is its number on the wire.
 */
enum class VehicleCommandStatus(val value: Int) {
    UNKNOWN(0),
    ACCEPTED(1),
    ENQUEUED(2),
    PROCESSING(3),
    WAITING(4),
    FINISHED(5),
    FAILED(6),
    ACKED_BY_APPTWIN(7),
    PIN_VALID(8),
    WAKEUP_SENT(9),
    WAITING_WAKEUP(10),
    WAITING_SYNC(11),
    COMMAND_SENT(12);

    companion object {
        fun map(value: Int): VehicleCommandStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
