package com.ixtatia.mycar.wallbox.domain.ota.model

/**
 * The firmware installed on a wallbox.
 */
data class GetFirmwareDetailsResponse(
    val data: FirmwareView,
    val trackingId: String,
)
