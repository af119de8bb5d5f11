package com.ixtatia.mycar.carstatus.domain.vehicle.map.doors

/**
 * The doors in the vehicle status.
 */
data class MappedDoors(val lockStateOverallState: DoorOverallLockState)
