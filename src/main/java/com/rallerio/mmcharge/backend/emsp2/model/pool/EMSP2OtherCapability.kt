/*
 * Further station capabilities. The only case, Reservable, has the raw text "RESERVABLE".
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2OtherCapability : JsonEnumRepresentation {
    Reservable;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Reservable -> "RESERVABLE"
            }
        )
}
