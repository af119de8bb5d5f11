package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Ordinals follow declaration order, so ABOUT_TO_SEND through COMMAND_SENT rank after FINISHED and
 * FAILED even though they describe earlier steps. Ordinal comparison therefore does not show how
 * far a command has progressed. A new constant here cannot come from an update unless
 * VehicleCommandUpdatedStatus also lists it.
 */
@Suppress("unused")
enum class VehicleCommandStatus {
    /**
     * Tried to retrieve the status and didn't receive enough information to submit another status.
     */
    UNKNOWN,

    /**
     * The command has passed all checks by MARS*.
     */
    ACCEPTED,

    /**
     * The command is enqueued in MARS*.
     */
    ENQUEUED,

    /**
     * The command is enqueued in MARS* and waiting to be processed.
     */
    PROCESSING,

    /**
     * MARS* is waiting for confirmations or statuses from the vehicle
     */
    WAITING,

    /**
     * The command has finished and won't be retried
     */
    FINISHED,

    /**
     * The command failed and won't be retried
     *
     * This is a special status only legible in the history.
     * The status stays the last known status and the failure code is set.
     */
    FAILED,

    /**
     * The command will be sent shortly to the vehicle.
     * Send to Vehicle (STV) or acknowledged by appTwin (CtoV)
     */
    ABOUT_TO_SEND,

    /**
     * Command was acked by the apptwin/mars
     */
    ACKED_BY_APPTWIN,

    /**
     * PIN is valid
     */
    PIN_VALID,

    /**
     * A wake up command to initiate the communication to the vehicle was sent before the pending command can continue to be processed
     */
    WAKEUP_SENT,

    /**
     * Waiting for a wakeup command.
     */
    WAITING_WAKEUP,

    /**
     * The command is waiting to be synchronised from mars with the VehicleTwin
     */
    WAITING_SYNC,

    /**
     * The command was successfully sent to the vehicle
     */
    COMMAND_SENT,
}
