package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * A text in one language.
 */
@JsonObject
data class EMSP2LocalizedText(
    val language: String,
    val text: String
)
