package com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof

/**
 * The sunroof in the vehicle status.
 */
data class MappedSunroof(val sunroofStatus: SunroofState)
