package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * A plug of a charge point and its power in kW.
 */
@JsonObject
data class EMSP2Connector(
    val maxPower: Int? = null
)
