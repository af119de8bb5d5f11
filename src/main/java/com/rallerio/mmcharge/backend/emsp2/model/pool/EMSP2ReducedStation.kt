package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * A station of a pool with its charge points.
 */
@JsonObject
data class EMSP2ReducedStation(
    val id: String,
    val evses: List<EMSP2EVSE> = emptyList()
)
