package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * A paint, upholstery or line of the vehicle.
 */
data class VehicleAmenity(
    val code: String?,
    val description: String?
)
