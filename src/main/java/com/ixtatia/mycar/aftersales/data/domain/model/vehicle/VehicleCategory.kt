/*
 * Maps an exact, case-sensitive category name to CAR, VAN or TRUCK.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle

enum class VehicleCategory {
    CAR,
    VAN,
    TRUCK,
    /**
     * The fallback for unlisted names; from takes only a non-null String.
     */
    UNKNOWN_DEFAULT_API;

    companion object {
        /**
         * Any other string yields UNKNOWN_DEFAULT_API.
         */
        fun from(category: String): VehicleCategory =
            values().firstOrNull { it != UNKNOWN_DEFAULT_API && it.name == category } ?: UNKNOWN_DEFAULT_API
    }
}
