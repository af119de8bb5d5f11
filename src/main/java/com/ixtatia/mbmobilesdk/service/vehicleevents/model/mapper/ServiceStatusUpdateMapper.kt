/*
 * Builds one vehicle's ServiceActivationStatusUpdate from a generated ServiceStatusUpdate. Its
 * id-to-status map becomes a list of ServiceUpdate entries, and each status is translated by
 * ServiceStatusMapper.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.model.mapper

import com.ixtatia.mbmobilesdk.generated.ServiceStatus
import com.ixtatia.mbmobilesdk.generated.ServiceStatusUpdate
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceActivationStatusUpdate
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate

internal object ServiceStatusUpdateMapper {

    fun mapToServiceActivationStatusUpdate(protoStatusUpdate: ServiceStatusUpdate) =
        ServiceActivationStatusUpdate(
            finOrVin = protoStatusUpdate.vin,
            updates = mapToServiceUpdate(protoStatusUpdate.updates)
        )

    private fun mapToServiceUpdate(protoServiceUpdates: Map<Int, ServiceStatus>) =
        protoServiceUpdates.map { (key, value) ->
            ServiceUpdate(
                id = key,
                status = ServiceStatusMapper.mapToDomain(value)
            )
        }
}
