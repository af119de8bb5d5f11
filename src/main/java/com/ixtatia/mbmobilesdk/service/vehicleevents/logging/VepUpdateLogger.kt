/*
 * Builds one readable debug text for a batch of vehicle status updates keyed by VIN, then sends it
 * to MBLoggerKit in pieces. Each vehicle gets a header, a line saying whether its update is full
 * or partial, and its attributes in key order. The text is split only after it is fully built, so
 * a chunk can end in the middle of a line.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.logging

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.generated.VEPUpdate
import com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus

object VepUpdateLogger {

    /**
     * This is the most characters passed to a single debug call; for example, 9000 characters go
     * out as chunks of 4096, 4096 and 808.
     */
    private const val LOGGER_ENTRY_MAX_LENGTH = 4096

    fun logUpdate(vepUpdatesByVIN: VEPUpdatesByVIN) {
        val logEntry = StringBuilder()
        logEntry
            .append("Incoming vehicle status updates for following vehicles: ${vepUpdatesByVIN.updates.keys}")
            .appendLine()

        vepUpdatesByVIN.updates.forEach { (vin, vepUpdate: VEPUpdate) ->
            logEntry
                .append("#### Vehicle Status Update for $vin ####")
                .appendLine()
            if (vepUpdate.full_update) {
                logEntry
                    .append("Update contains complete vehicle status for $vin")
                    .appendLine()
            } else {
                logEntry
                    .append("Update for vehicle $vin has ${vepUpdate.attributes.size} affected entries to be updated")
                    .appendLine()
            }

            // Sorting by key keeps the attribute order the same from one logged update to the
            // next.
            for ((key, attribute: VehicleAttributeStatus) in vepUpdate.attributes.toSortedMap()) {
                logEntry.append("$key: $attribute").appendLine()
            }
        }

        // Split log entry into chunks no longer than the maximum logger entry length
        logEntry.chunked(LOGGER_ENTRY_MAX_LENGTH).forEach {
            MBLoggerKit.d(it)
        }
    }
}
