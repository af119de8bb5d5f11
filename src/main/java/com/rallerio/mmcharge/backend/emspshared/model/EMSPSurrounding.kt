/*
 * A surrounding as EMSP JSON sends it, with only Unknown, read from UNKNOWN.
 */
package com.rallerio.mmcharge.backend.emspshared.model

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSPSurrounding : JsonEnumRepresentation {
    Unknown;

    override val rawValues: Array<String>
        get() = arrayOf("UNKNOWN")
}
