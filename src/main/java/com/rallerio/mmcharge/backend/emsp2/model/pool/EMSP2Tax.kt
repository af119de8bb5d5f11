/*
 * A named tax and its percentage, as a backend sends it in JSON.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2Tax(
    val name: String,
    val percentage: Double
)
