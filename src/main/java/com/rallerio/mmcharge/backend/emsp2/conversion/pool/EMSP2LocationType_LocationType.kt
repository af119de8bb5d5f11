/*
 * Maps a parsed location type onto the common LocationType.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocationType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.LocationType

/**
 * Known values map one to one. A missing, unmapped or unparseable value also becomes Unknown, so
 * the result cannot tell an explicit Unknown apart from absent or bad input.
 */
fun GenericEnum<out EMSP2LocationType>.asLocationType() : LocationType = when(this) {
    is GenericEnum.Some -> when(value) {
        EMSP2LocationType.EntryExit -> LocationType.EntryExit
        EMSP2LocationType.Entry -> LocationType.Entry
        EMSP2LocationType.Exit -> LocationType.Exit
        EMSP2LocationType.Poi -> LocationType.Poi
        EMSP2LocationType.Unknown -> LocationType.Unknown
    }
    is GenericEnum.Missing -> LocationType.Unknown
    is GenericEnum.Unmapped -> LocationType.Unknown
    is GenericEnum.Unparseable -> LocationType.Unknown
}
