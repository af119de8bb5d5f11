/*
 * Holds an identified charge inlet's lock and coupler states as raw integers.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

data class ChargeInlet(
    val id: Long,
    val lockState: Int,
    val couplerState: Int
)
