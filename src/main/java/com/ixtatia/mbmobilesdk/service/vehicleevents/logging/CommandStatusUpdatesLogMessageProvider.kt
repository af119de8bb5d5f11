/*
 * Turns command status updates, keyed by a string and then by PID, into a compact JSON string for
 * logging. Both map levels are sorted by key before conversion, and each status is reduced to a
 * private record whose JSON field names are fixed by SerializedName annotations.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.logging

import com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatusUpdatesByPID
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

object CommandStatusUpdatesLogMessageProvider {

    /**
     * Provide a concise but informative log message for the command status updates provided by Message
     * @param commandStatusUpdates The command status updates by Vin
     * @return The log message for the command status updates as a string
     */
     fun provideLogMessage(commandStatusUpdates: Map<String, AppTwinCommandStatusUpdatesByPID>) : String {
         // toSortedMap orders the keys, and mapValues keeps that order in its result, so keys "B"
         // and "A" come out in the JSON as A then B.
         return commandStatusUpdates
             .toSortedMap()
             .mapValues { entry ->
                 entry.value.updates_by_pid
                     .toSortedMap()
                     .mapValues { updatesByPid ->
                         val status = updatesByPid.value
                         // Error codes arrive as strings; a code that is not a whole number, such
                         // as "E12", is logged as -1 instead of throwing.
                         val loggableErrors = status.errors
                             .map { vehicleAPIError ->
                                 LoggableCommandError(
                                     code = vehicleAPIError.code.toIntOrNull() ?: -1,
                                     message = vehicleAPIError.message
                                 )
                             }

                         // Enum fields are logged by constant name rather than ordinal, so the
                         // text stays readable.
                         LoggableCommandStatusByPid(
                             type = status.type.name,
                             requestId = status.request_id,
                             timestampInMs = status.timestamp_in_ms,
                             state = status.state.name,
                             errors = loggableErrors
                         )
                     }
             }
             .let(Gson()::toJson)
    }

    /**
     * SerializedName pins each JSON key, so renaming a property does not change the log format.
     */
    private data class LoggableCommandStatusByPid(
        @SerializedName("type")
        val type : String,
        @SerializedName("requestId")
        val requestId : String,
        @SerializedName("timestampInMs")
        val timestampInMs : Long,
        @SerializedName("state")
        val state : String,
        @SerializedName("errors")
        val errors: List<LoggableCommandError>
    )

    /**
     * Serialized inside the errors array of each status record.
     */
    private data class LoggableCommandError(
        @SerializedName("code")
        val code: Int,
        @SerializedName("message")
        val message : String
    )
}
