/*
 * Picks the latest timestamp among nullable values, or the valid vehicle attribute with the newest
 * timestamp. Nulls are skipped, and empty input gives null.
 */
package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

class LatestUpdateCalculator {

    fun from(vararg dates: Long?): Long? {
        val listOfDates = dates.toList()
        return listOfDates.filterNotNull().maxOrNull()
    }

    fun fromVehicleAttributes(vehicleAttributes: List<VehicleAttribute<*, *>>):
            VehicleAttribute<*, *>? {
        return vehicleAttributes
                .filter { it.isValid() && it.timestamp() != null }
                .maxByOrNull { it.timestamp() ?: 0L }
    }
}
