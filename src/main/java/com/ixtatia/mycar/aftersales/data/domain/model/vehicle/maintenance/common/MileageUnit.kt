package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common

/**
 * The distance unit of a maintenance mileage, as the backend reports it.
 */
enum class MileageUnit {
    KM,
    MI,
    UNKNOWN_DEFAULT_API;

    companion object {
        /**
         * Any other string yields UNKNOWN_DEFAULT_API.
         */
        fun from(unit: String): MileageUnit {
            return when (unit) {
                "KM" -> KM
                "MI" -> MI
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
