package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * The warning bits that the auxiliary heating reports.
 */
data class AuxheatWarnings(
    val value: Int = 0
)
