package com.rallerio.mmcharge.backend.emspshared.generic

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * The body of an error answer: its error code and message.
 */
@JsonObject
data class EMSPErrorResponse(
    val code: String,
    val message: String? = null
)
