/*
 * Maps a platform type name to an EVA platform value after normalizing its separators.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle

enum class VehiclePlatformType {
    EVA_1_5,
    EVA_2_0,
    UNKNOWN_DEFAULT_API;

    companion object {
        /**
         * Matches "EVA_1_5" or "EVA 1.5" alike; any other string yields UNKNOWN_DEFAULT_API.
         */
        fun from(platformType: String): VehiclePlatformType {
            // Dots and spaces become underscores, e.g. "EVA 2.0" to "EVA_2_0"; case is kept, so
            // lowercase input still misses.
            val normalized = platformType.replace('.', '_').replace(' ', '_')
            return values().firstOrNull { it != UNKNOWN_DEFAULT_API && it.name == normalized } ?: UNKNOWN_DEFAULT_API
        }
    }
}
