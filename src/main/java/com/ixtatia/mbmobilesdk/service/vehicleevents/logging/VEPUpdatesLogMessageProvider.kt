/*
 * Turns VEP updates, keyed by a string and then by attribute name, into a JSON string for logging.
 * Each update keeps only its attributes, emit timestamp and full-update flag, and each attribute
 * keeps only its changed flag, status and timestamp. Private records with SerializedName
 * annotations fix the JSON keys.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.logging

import com.ixtatia.mbmobilesdk.generated.VEPUpdate
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

object VEPUpdatesLogMessageProvider {

    /**
     * Provide a concise but informative log message about the VEP updates send by Message
     * @param updates The VEP updates to be logged
     * @return The VEP updates as a string
     */
    fun provideLogMessage(updates : Map<String, VEPUpdate>) : String {
        // Both map levels are sorted before mapping, so keys appear in ascending order in the
        // output; an empty input map is logged as {}.
        return updates
            .toSortedMap()
            .mapValues { entry ->
                entry.value.attributes
                    .toSortedMap()
                    .mapValues { (_, statusWithTimestamp: VehicleAttributeStatus) ->
                        LoggableVEPAttribute(
                            changed = statusWithTimestamp.changed,
                            status = statusWithTimestamp.status,
                            timestampInMs = statusWithTimestamp.timestamp_in_ms
                        )
                    }
                    .let { attributes ->
                        LoggableVEPUpdates(
                            attributes = attributes,
                            emitTimestampInMs = entry.value.emit_timestamp_in_ms,
                            fullUpdate = entry.value.full_update
                        )
                    }
            }
            .let(Gson()::toJson)
    }

    /**
     * One record per outer entry; attributes holds the inner map already sorted and converted.
     */
    private data class LoggableVEPUpdates(
        @SerializedName("attributes")
        val attributes : Map<String, LoggableVEPAttribute>,
        @SerializedName("emitTimestampInMs")
        val emitTimestampInMs: Long,
        @SerializedName("fullUpdate")
        val fullUpdate: Boolean
    )

    /**
     * status is kept as the raw Int, so the log shows the number and not a named state.
     */
    private data class LoggableVEPAttribute(
        @SerializedName("changed")
        val changed: Boolean,
        @SerializedName("status")
        val status: Int,
        @SerializedName("timestampInMs")
        val timestampInMs: Long
    )
}
