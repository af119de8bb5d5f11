/*
 * Converts a service history response event to the domain event: the ISO date is parsed and
 * mileage is converted to Int. Any failure is rethrown as ServiceHistoryMappingException.
 */
package com.ixtatia.mycar.usfeature.history.repository

import com.ixtatia.mycar.usfeature.history.model.VehicleServiceHistoryEvent
import com.ixtatia.mycar.usfeature.history.networking.models.USServiceHistoryResponseEvent
import java.time.LocalDate

internal fun USServiceHistoryResponseEvent.toUSVehicleServiceRecord() = try {
    VehicleServiceHistoryEvent(
        id, serviceType, dateString?.let { LocalDate.parse(it) }, mileage?.toInt()
    )
} catch (e: Exception) {
    throw ServiceHistoryMappingException()
}
