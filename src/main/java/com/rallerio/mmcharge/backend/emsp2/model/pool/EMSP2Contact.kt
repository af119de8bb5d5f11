package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * A way to reach a pool's operator, such as a hotline.
 */
@JsonObject
data class EMSP2Contact(
    val type: String,
    val value: String
)
