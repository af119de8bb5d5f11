/*
 * Records one charging-session state with its time, plus an optional message and error code.
 */
package com.rallerio.mmcharge.common.chargingSession

import java.util.Date

data class ChargingSessionActivity(
    val state: ChargingSessionState,
    val timestamp: Date,
    val message: String? = null,
    val code: ChargingSessionErrorCode? = null
)
