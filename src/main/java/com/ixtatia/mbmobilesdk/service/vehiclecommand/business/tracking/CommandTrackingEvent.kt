/*
 * Builds tracking events that report how vehicle commands went. Each nested class fixes a tag and
 * a string-valued map, built from a command name, a retry count or a finished command, and hands
 * both to TrackingEvent. The tag and key constants sit in the companion object, so every subclass
 * writes the same keys.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.business.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.CarVehicleApiCommand

/**
 * With no arguments the tag is null and the map is empty; every event passes false as the third
 * TrackingEvent argument.
 */
internal sealed class CommandTrackingEvent constructor(
    tag: String? = null,
    value: Map<String, String> = emptyMap()
) : TrackingEvent(value, tag, false) {

    companion object {

        private const val TAG_COMMAND_SENDING_TIMEOUT = "sdk_command_sending_timeout"

        private const val VALUE_KEY_REASON = "reason"
        private const val VALUE_KEY_COMMAND = "command"

        private const val TAG_COMMAND_OVERALL_TIMEOUT = "sdk_command_overall_timeout"

        private const val TAG_COMMAND_NO_ACK_RECEIVED = "sdk_command_no_ack_received"

        private const val VALUE_KEY_CAR_SERIES = "carSeries"
        private const val VALUE_KEY_COMMAND_STATE = "state"
        private const val VALUE_KEY_FAILURE_REASON = "commandFailureReason"

        private const val VALUE_KEY_COMMAND_FINISHED_DURATION_IN_S =
            "commandDuration"

        /**
         * take keeps a shorter VIN whole, so "ABCDEF123" becomes "ABCDEF" and "ABC" stays "ABC".
         */
        private const val CAR_SERIES_MAX_LENGTH = 6

        /**
         * A retriesCount of 2 gives "No acknowledge received (2. retry)".
         */
        private fun getCommandNoAckReceivedReason(retriesCount: Int) =
            "No acknowledge received ($retriesCount. retry)"
    }

    /**
     * The command name goes under the "reason" key, not "command".
     */
    class CommandSendingTimeout(commandName: String) : CommandTrackingEvent(
        TAG_COMMAND_SENDING_TIMEOUT,
        mapOf(VALUE_KEY_REASON to commandName)
    )

    class CommandOverallTimeout(commandName: String) : CommandTrackingEvent(
        TAG_COMMAND_OVERALL_TIMEOUT,
        mapOf(VALUE_KEY_REASON to commandName)
    )

    class CommandNoAckReceived(commandName: String, retriesCount: Int) :
        CommandTrackingEvent(
            TAG_COMMAND_NO_ACK_RECEIVED,
            mapOf(
                VALUE_KEY_COMMAND to commandName,
                VALUE_KEY_REASON to getCommandNoAckReceivedReason(retriesCount)
            )
        )

    /**
     * The tag comes from the command's own request, so each command type reports under its own
     * tag. A null duration is written as "-", and state and errors are stored as their toString
     * text.
     */
    class CommandEvent(command: CarVehicleApiCommand, commandDurationInS: Long?) :
        CommandTrackingEvent(
            command.commandRequest().trackingTag,
            mapOf(
                VALUE_KEY_CAR_SERIES to command.commandRequest().vin.take(CAR_SERIES_MAX_LENGTH),
                VALUE_KEY_COMMAND_FINISHED_DURATION_IN_S to (commandDurationInS?.toString() ?: "-"),
                VALUE_KEY_COMMAND_STATE to command.state().toString(),
                VALUE_KEY_FAILURE_REASON to command.errors().toString(),
            )
        )

}
