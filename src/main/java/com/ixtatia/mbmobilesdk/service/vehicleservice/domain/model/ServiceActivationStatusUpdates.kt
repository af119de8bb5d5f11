package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** One socket message of service activation changes, by vehicle; acknowledged by its sequence number. */
data class ServiceActivationStatusUpdates(
    val updatesByVin: Map<String, ServiceActivationStatusUpdate>,
    val sequenceNumber: Int
)
