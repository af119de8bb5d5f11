/*
 * Maps a generated batch of per-vehicle service status updates into the domain
 * ServiceActivationStatusUpdates, keeping the batch's sequence number.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.model.mapper

import com.ixtatia.mbmobilesdk.generated.ServiceStatusUpdatesByVIN
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceActivationStatusUpdates

internal object ServiceStatusUpdatesByVINMapper {

    fun mapToServiceActivationStatusUpdates(protoStatusUpdates: ServiceStatusUpdatesByVIN) =
        ServiceActivationStatusUpdates(
            updatesByVin = protoStatusUpdates.updates.mapValues { (_, protoStatusUpdate) ->
                ServiceStatusUpdateMapper.mapToServiceActivationStatusUpdate(protoStatusUpdate)
            },
            sequenceNumber = protoStatusUpdates.sequence_number,
        )
}
