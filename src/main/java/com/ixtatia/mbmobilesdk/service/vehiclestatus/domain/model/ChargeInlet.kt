package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * Coupler and lock state of one charge inlet.
 */
data class ChargeInlet(
    val id: Long,
    val couplerState: Int,
    val lockState: Int
)
