/*
 * Each case has one upper-case raw text. asChargingStationState maps Available, NotAvailable and
 * Unknown to the common state of the same name.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * Whether charging is possible at a pool now.
 */
enum class EMSP2Availability : JsonEnumRepresentation {
    Available,
    NotAvailable,
    Unknown;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Available -> "AVAILABLE"
                NotAvailable -> "NOT_AVAILABLE"
                Unknown -> "UNKNOWN"
            }
        )
}
