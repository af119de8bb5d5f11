package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * How many there are and how many are free.
 */
@JsonObject
data class EMSP2AvailableCount(
    val total: Int,
    val available: Int
)
