/*
 * Open, closed or unknown state, each with one capitalised raw text such as "OPEN".
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2OpenState : JsonEnumRepresentation {
    Open,
    Closed,
    Unknown;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Open -> "OPEN"
                Closed -> "CLOSED"
                Unknown -> "UNKNOWN"
            }
        )
}
