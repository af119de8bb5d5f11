package com.ixtatia.mycar.wallbox.domain.ota.model

/**
 * The firmwares that can be installed on a wallbox.
 */
data class GetCompatibleFirmwaresResponse(
    val data: List<FirmwareView>,
    val trackingId: String,
)
