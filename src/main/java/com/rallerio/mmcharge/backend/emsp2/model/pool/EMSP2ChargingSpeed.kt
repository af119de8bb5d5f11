/*
 * Charging speed class with one raw text per case; UltraFast is written "ULTRA_FAST".
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2ChargingSpeed : JsonEnumRepresentation {
    Normal,
    Fast,
    UltraFast;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Normal -> "NORMAL"
                Fast -> "FAST"
                UltraFast -> "ULTRA_FAST"
            }
        )
}
