/*
 * Capabilities of the service provider at a station. The only case, RemoteStartStop, reads
 * "REMOTE_START_STOP".
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2EmspCapability : JsonEnumRepresentation {
    RemoteStartStop;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                RemoteStartStop -> "REMOTE_START_STOP"
            }
        )
}
