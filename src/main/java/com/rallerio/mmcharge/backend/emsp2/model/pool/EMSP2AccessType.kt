/*
 * Public, restricted or unknown access. Each case has one upper-case raw text, such as
 * "RESTRICTED" for Restricted.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2AccessType : JsonEnumRepresentation {
    Public,
    Restricted,
    Unknown;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Public -> "PUBLIC"
                Restricted -> "RESTRICTED"
                Unknown -> "UNKNOWN"
            }
        )
}
