package com.ixtatia.mycar.charging_experience.domain.model.vehicle

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * The charging details of a vehicle: its max state of charge, electric range, charging status,
 * next departure and position.
 */
data class VehicleData(
    val maxSoc: ChargingDouble,
    val rangeElectric: ChargingDouble,
    val chargingStatus: ChargingStatus,
    val nextDepartureTime: NextDepartureTime?,
    val position: GeoCoordinate?
)
