package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * Representation of all the reasons because of which command execution fails before triggering.
 */
public enum class CommandUnavailableReason {
    /**
     * The service, required to execute the command is not available.
     */
    SERVICE_NOT_AVAILABLE,

    /**
     *  The command is not supported by this vehicle as of this service information level.
     */
    NOT_SUPPORTED_BY_VEHICLE,

    /**
     * See [Command.unavailabilityReasonDetails] for the details.
     */
    OTHER,

    /**
     * UNKNOWN is declared before CHARGE_INLET_IS_CONNECTED, so it is not the final constant or
     * highest ordinal.
     */
    UNKNOWN,

    /**
     * The charge inlet is connected to the charging equipment.
     */
    CHARGE_INLET_IS_CONNECTED
}
