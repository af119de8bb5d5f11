package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 *
 * @param name of the command
 * @param available flag for checking command's availability
 * @param parameters required list of parameters for this command
 * @param additionalInformation list of additional information for this command
 * @param capabilityInformation list of capabilityInformation for this command
 * @param unavailabilityReasons list of the unavailability reasons[CommandUnavailableReason].
 * May be null or an empty list if command is available.
 * @param unavailabilityReasonDetails optional string value with additional unavailability reason details
 */
@SuppressWarnings("MagicNumber")
public data class Command(
    val name: CommandName,
    val available: Boolean,
    val parameters: List<CommandParameter>,
    val additionalInformation: List<String>,
    val capabilityInformation: List<CommandCapabilityInformation>,
    val unavailabilityReasons: List<CommandUnavailableReason>? = null,
    val unavailabilityReasonDetails: String? = null,
) {
    /**
     * Returns a copy with each field passed through its own mapper. Omitted mappers default to
     * identity, so calling this with no arguments yields an equal Command. Each mapper sees this
     * instance's original value, never another mapper's output.
     */
    fun intercepted(
        name: (CommandName) -> CommandName = { it },
        available: (Boolean) -> Boolean = { it },
        parameters: (List<CommandParameter>) -> List<CommandParameter> = { it },
        additionalInformation: (List<String>) -> List<String> = { it },
        capabilityInformation: (List<CommandCapabilityInformation>) -> List<CommandCapabilityInformation> = { it },
        unavailabilityReasons: (List<CommandUnavailableReason>?) -> List<CommandUnavailableReason>? = { it },
        unavailabilityReasonDetails: (String?) -> String? = { it },
    ): Command =
        copy(
            name = name(this.name),
            available = available(this.available),
            parameters = parameters(this.parameters),
            additionalInformation = additionalInformation(this.additionalInformation),
            capabilityInformation = capabilityInformation(this.capabilityInformation),
            unavailabilityReasons = unavailabilityReasons(this.unavailabilityReasons),
            unavailabilityReasonDetails = unavailabilityReasonDetails(this.unavailabilityReasonDetails),
        )

    /**
     * Accumulates given [reason] to the list of [unavailabilityReasons] and returns the copy of this object.
     */
    internal fun addUnavailabilityReason(reason: CommandUnavailableReason): Command {
        // A null list counts as empty, so the result is never null. Duplicates are kept, and
        // earlier reasons stay ahead of the new one. Other fields, including available, are
        // unchanged.
        return copy(unavailabilityReasons = (unavailabilityReasons ?: emptyList()) + reason)
    }
}
