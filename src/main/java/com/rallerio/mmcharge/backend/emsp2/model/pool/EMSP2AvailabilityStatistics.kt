package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * How busy a pool usually is at an hour of a weekday.
 */
@JsonObject
data class EMSP2AvailabilityStatistics(
    val weekday: Int,
    val hour: Int,
    val occupancy: Double
)
