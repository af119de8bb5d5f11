package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** Activation status changes of the services of one vehicle, pushed over the socket. */
data class ServiceActivationStatusUpdate(
    val finOrVin: String,
    val updates: List<ServiceUpdate>
)
