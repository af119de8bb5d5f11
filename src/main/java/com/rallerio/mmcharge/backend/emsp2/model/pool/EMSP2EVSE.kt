package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * A charge point.
 */
@JsonObject
data class EMSP2EVSE(
    val id: String,
    val connectors: List<EMSP2Connector> = emptyList()
)
