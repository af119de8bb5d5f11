/*
 * Maps an exact, case-sensitive engine type name to its enum value.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle

enum class VehicleEngineType {
    GASOLINE,
    DIESEL,
    GAS,
    ELECTRIC,
    /**
     * The fallback value; callers must handle null first, as from takes a non-null String.
     */
    UNKNOWN_DEFAULT_API;

    companion object {
        /**
         * Any other string yields UNKNOWN_DEFAULT_API.
         */
        fun from(engineType: String): VehicleEngineType =
            values().firstOrNull { it != UNKNOWN_DEFAULT_API && it.name == engineType } ?: UNKNOWN_DEFAULT_API
    }
}
