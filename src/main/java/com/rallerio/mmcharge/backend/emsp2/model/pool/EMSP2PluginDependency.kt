package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * Whether charging starts only once the car is plugged in.
 */
enum class EMSP2PluginDependency : JsonEnumRepresentation {
    NoDependency,
    PluginRequired;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                NoDependency -> "NO_DEPENDENCY"
                PluginRequired -> "PLUGIN_REQUIRED"
            }
        )
}
