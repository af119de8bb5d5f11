/*
 * Warranty kinds, with a lookup from a raw string; an exact, case-sensitive name match is
 * required, and anything else, including null, becomes UNKNOWN.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common

enum class WarrantyType {
    USED_CAR_WARRANTY,
    NEW_CAR_WARRANTY,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun from(type: String?): WarrantyType = when (type) {
            USED_CAR_WARRANTY.name -> USED_CAR_WARRANTY
            NEW_CAR_WARRANTY.name -> NEW_CAR_WARRANTY
            else -> UNKNOWN
        }
    }
}
