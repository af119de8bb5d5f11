package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * Manufacturer details of a wallbox.
 */
data class Details(
    val articleNumber: String?,
    val serialNumber: String?,
    val vendor: String?,
    val model: String,
    val modelId: String,
    val ocppVersion: String?,
    val firmwareVersion: String?,
    val allowUpdateFirmwareAutomatically: Boolean,
    val imsi: String?,
    val iccid: String?,
)
