/*
 * Treats initialisation as being the same as having a vehicle.
 */
package com.ixtatia.mycar.carstatus.domain.vehicleinfo

internal suspend fun isInit(hasVehicle: Boolean) = hasVehicle
