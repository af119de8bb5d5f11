/*
 * Vehicle section kinds carried as integer codes through MyAIVehicleSectionSerializer, with -1 as
 * the catch-all for unrecognised input.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIVehicleSectionSerializer::class)
enum class MyAIVehicleSection(val value: Int) {
    UNKNOWN(0),
    INTERIOR(1),
    EXTERIOR(2),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Case-sensitive name lookup; any other text, "interior" included, returns
         * UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIVehicleSection {
            return when (status) {
                "UNKNOWN" -> UNKNOWN
                "INTERIOR" -> INTERIOR
                "EXTERIOR" -> EXTERIOR
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
