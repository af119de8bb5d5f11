/*
 * Whether a pool is public or private, as a backend sends it in JSON.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2PoolType : JsonEnumRepresentation {
    Public,
    Private;

    /**
     * Each constant has exactly one raw string, which GenericEnum both matches on reading and
     * writes back.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Public -> "PUBLIC"
                Private -> "PRIVATE"
            }
        )
}
