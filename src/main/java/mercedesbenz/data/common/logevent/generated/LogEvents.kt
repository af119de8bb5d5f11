/*
 * Defines a closed set of log events, each pairing a fixed "RIS-" event id with a human-readable
 * message built from the event's own fields. Every variant overrides eventId and message from
 * LogMessage, so callers can log any LogEvents value the same way. Messages are formatted with
 * Locale.ENGLISH, so numbers render the same whatever the device's default locale is. The ids run
 * from RIS-0001 to RIS-0022 in declaration order, with no gaps or repeats.
 */
package mercedesbenz.data.common.logevent.generated

import mercedesbenz.data.common.logevent.LogMessage
import java.util.Locale

/**
 * Because the class is sealed, a when over LogEvents can be exhaustive, and adding a variant makes
 * such a when fail to compile until the new case is handled. eventId and message are declared in
 * each class body rather than the constructor, so data-class equals, hashCode and toString ignore
 * them.
 */
sealed class LogEvents : LogMessage {
    data class AppStart(val app: String, val sdkVersion: String) : LogEvents() {
        override val eventId: String = "RIS-0001"
        /**
         * The message is formatted once, when the event is constructed, and stored; for example
         * AppStart("demo", "1.2") yields "App (demo) started with SDK version 1.2".
         */
        override val message: String =
            String.format(Locale.ENGLISH, "App (%s) started with SDK version %s", app, sdkVersion)
    }

    /**
     * %s renders the list through its toString, so GeneralHttpRequest("/status", listOf("A: 1",
     * "B: 2")) gives "Http request to Url: /status with headers: [A: 1, B: 2]", and an empty list
     * prints as [].
     */
    data class GeneralHttpRequest(val url: String, val headers: List<String>) : LogEvents() {
        override val eventId: String = "RIS-0002"
        override val message: String =
            String.format(Locale.ENGLISH, "Http request to Url: %s with headers: %s", url, headers)
    }

    /**
     * %d needs an integer argument, which the Int statusCode satisfies; for example code 200 with
     * tracking id "t1" prints "...with code 200 from Url: ... with tracking id: t1".
     */
    data class GeneralSuccessResponse(val statusCode: Int, val url: String, val trackingId: String) : LogEvents() {
        override val eventId: String = "RIS-0003"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Http success response with code %d from Url: %s with tracking id: %s",
                statusCode,
                url,
                trackingId
            )
    }

    /**
     * The success, client-failure and server-failure variants share the same fields and format
     * shape. The status code is not checked against the variant, so the caller decides which one
     * applies.
     */
    data class GeneralClientFailureResponse(val statusCode: Int, val url: String, val trackingId: String) :
        LogEvents() {
        override val eventId: String = "RIS-0004"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Http client failure response with code %d from Url: %s with tracking id: %s",
                statusCode,
                url,
                trackingId
            )
    }

    /**
     * Differs from the client-failure variant only in its id and wording; a status code outside
     * any expected range is still printed as given.
     */
    data class GeneralServerFailureResponse(val statusCode: Int, val url: String, val trackingId: String) :
        LogEvents() {
        override val eventId: String = "RIS-0005"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Http server failure response with code %d from Url: %s with tracking id: %s",
                statusCode,
                url,
                trackingId
            )
    }

    /**
     * featureToggles arrives as an already-rendered string and is inserted verbatim, so its
     * formatting depends entirely on the caller.
     */
    data class FeatureToggleUpdate(val featureToggles: String) : LogEvents() {
        override val eventId: String = "RIS-0006"
        override val message: String =
            String.format(Locale.ENGLISH, "New Feature Toggle values: %s", featureToggles)
    }

    /**
     * The websocket receive events carry the server's sequence number as an Int, and %d prints it
     * unchanged, including a minus sign if it is negative.
     */
    data class SocketReceivedVEPUpdates(val sequenceNumber: Int, val updates: String) : LogEvents() {
        override val eventId: String = "RIS-0007"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Received VEP update over the websocket with sequence number: %d, updates: %s",
                sequenceNumber,
                updates
            )
    }

    data class SocketReceivedServiceStatusUpdate(val sequenceNumber: Int, val updates: String) : LogEvents() {
        override val eventId: String = "RIS-0008"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Received service status update over the websocket with sequence number: %d, updates: %s",
                sequenceNumber,
                updates
            )
    }

    /**
     * Only the sequence number is logged here, so the message cannot tell which vehicle was
     * affected.
     */
    data class SocketReceivedVehicleAuthChanged(val sequenceNumber: Int) : LogEvents() {
        override val eventId: String = "RIS-0009"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Received vehicle auth changed event over the websocket with sequence number: %d",
                sequenceNumber
            )
    }

    /**
     * The VIN is inserted exactly as passed, with no validation or masking.
     */
    data class SocketReceivedVehicleUpdated(val sequenceNumber: Int, val vin: String) : LogEvents() {
        override val eventId: String = "RIS-0010"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Received vehicle update event over the websocket with sequence number: %d for VIN: %s",
                sequenceNumber,
                vin
            )
    }

    data class SocketReceivedCommandStatusUpdates(val sequenceNumber: Int, val updates: String) : LogEvents() {
        override val eventId: String = "RIS-0011"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Received command status updates over the websocket with sequence number: %d, updates: %s",
                sequenceNumber,
                updates
            )
    }

    /**
     * A data object is a single shared instance with a constant message and no format call; its
     * generated toString is just the object's name.
     */
    data object SocketReceivedPendingCommandsRequest : LogEvents() {
        override val eventId: String = "RIS-0012"
        override val message: String = "Received request to send pending commands over the websocket"
    }

    /**
     * scopes is a preformatted string appended after the sequence number.
     */
    data class SocketReceivedDataChangeEvent(val sequenceNumber: Int, val scopes: String) : LogEvents() {
        override val eventId: String = "RIS-0013"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Received data change event over the websocket with sequence number: %d, scopes: %s",
                sequenceNumber,
                scopes
            )
    }

    /**
     * The three arguments fill the placeholders in order, so swapping vin and command would only
     * mislabel the log text, not fail.
     */
    data class SocketSendCommandRequest(val vin: String, val command: String, val parameters: String) : LogEvents() {
        override val eventId: String = "RIS-0014"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Sending command request over the websocket for VIN: %s, command: %s, parameters: %s",
                vin,
                command,
                parameters
            )
    }

    /**
     * The ACK variants RIS-0015 to RIS-0020 each hold only a sequence number and differ only in
     * the event they name.
     */
    data class SocketSendServiceStatusUpdatesACK(val sequenceNumber: Int) : LogEvents() {
        override val eventId: String = "RIS-0015"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Sending ACK event for service status updates over the websocket for sequence number: %d",
                sequenceNumber
            )
    }

    data class SocketSendVehicleAuthChangedACK(val sequenceNumber: Int) : LogEvents() {
        override val eventId: String = "RIS-0016"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Sending ACK event for vehicle auth changed event over the websocket for sequence number: %d",
                sequenceNumber
            )
    }

    data class SocketSendVehicleUpdatedACK(val sequenceNumber: Int) : LogEvents() {
        override val eventId: String = "RIS-0017"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Sending ACK event for vehicle updated event over the websocket for sequence number: %d",
                sequenceNumber
            )
    }

    data class SocketSendCommandStatusUpdatesACK(val sequenceNumber: Int) : LogEvents() {
        override val eventId: String = "RIS-0018"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Sending ACK event for command status update over the websocket for sequence number: %d",
                sequenceNumber
            )
    }

    data class SocketSendVEPUpdatesACK(val sequenceNumber: Int) : LogEvents() {
        override val eventId: String = "RIS-0019"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Sending ACK event for VEP update over the websocket for sequence number: %d",
                sequenceNumber
            )
    }

    data class SocketSendDataChangeEventACK(val sequenceNumber: Int) : LogEvents() {
        override val eventId: String = "RIS-0020"
        override val message: String =
            String.format(
                Locale.ENGLISH,
                "Sending ACK event for data change event over the websocket for sequence number: %d",
                sequenceNumber
            )
    }

    /**
     * Like the pending-commands request, this event carries no data, so one constant message
     * covers every occurrence.
     */
    data object SocketSendLogoutMessage : LogEvents() {
        override val eventId: String = "RIS-0021"
        override val message: String = "Sending logout message over the websocket"
    }

    /**
     * The highest id in use is RIS-0022; a new variant that keeps the gap-free sequence would take
     * RIS-0023.
     */
    data class SocketSendPendingCommandsResponse(val pendingCommands: String) : LogEvents() {
        override val eventId: String = "RIS-0022"
        override val message: String =
            String.format(Locale.ENGLISH, "Sending pending commands response over the websocket: %s", pendingCommands)
    }
}
