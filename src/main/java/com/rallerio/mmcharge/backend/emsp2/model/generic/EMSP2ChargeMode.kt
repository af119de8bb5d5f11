/*
 * AC or DC charge mode. rawValues gives each case one upper-case text, Ac as "AC" and Dc as "DC".
 */
package com.rallerio.mmcharge.backend.emsp2.model.generic

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2ChargeMode : JsonEnumRepresentation {
    Ac,
    Dc;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Ac -> "AC"
                Dc -> "DC"
            }
        )
}
