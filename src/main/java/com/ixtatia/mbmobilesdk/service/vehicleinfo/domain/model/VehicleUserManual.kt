package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * Where the user manual of the vehicle can be read.
 */
data class VehicleUserManual(
    val pdfUrl: String?,
    val oomUrl: String?
)
