package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/**
 * Wrapper for service activation status updates, indicating whether the vehicle is selected.
 *
 * @property isSelectedVehicle A boolean indicating whether the vehicle associated with the status update is currently selected.
 * @property statusUpdate An instance of ServiceActivationStatusUpdate containing the details of the status update for a service.
 */
data class ServiceActivationStatusUpdateWrapper(
    val isSelectedVehicle: Boolean,
    val statusUpdate: ServiceActivationStatusUpdate
)
