package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * State of charge at a point in time.
 */
data class SocProfile(
    val time: Long,
    val soc: Int
)
