/*
 * Each case has one upper-case raw text: EntryExit reads "ENTRY_EXIT" and Poi reads "POI". The
 * others are their names in capitals.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * What a geolocation of a pool marks.
 */
enum class EMSP2LocationType : JsonEnumRepresentation {
    EntryExit,
    Entry,
    Exit,
    Poi,
    Unknown;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                EntryExit -> "ENTRY_EXIT"
                Entry -> "ENTRY"
                Exit -> "EXIT"
                Poi -> "POI"
                Unknown -> "UNKNOWN"
            }
        )
}
