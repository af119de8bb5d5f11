package com.ixtatia.mbmobilesdk.service.vehicleevents.model.mapper

import com.ixtatia.mbmobilesdk.generated.ServiceStatusUpdatesByVIN
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceActivationStatusUpdates

internal object ServiceStatusUpdatesByVINMapper {

    /**
     * Keeps the outer keys as they are and converts each value; sequence_number passes through
     * untouched.
     */
    fun mapToServiceActivationStatusUpdates(protoStatusUpdates: ServiceStatusUpdatesByVIN) =
        ServiceActivationStatusUpdates(
            updates = protoStatusUpdates.updates.mapValues { (_, protoStatusUpdate) ->
                ServiceStatusUpdateMapper.mapToServiceActivationStatusUpdate(protoStatusUpdate)
            },
            sequence_number = protoStatusUpdates.sequence_number,
        )
}
