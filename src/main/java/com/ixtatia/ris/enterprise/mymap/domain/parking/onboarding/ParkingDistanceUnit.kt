package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mmparkinglib.offstreet.enums.DistanceUnit as ParkingDistanceUnit

/**
 * The user's distance unit as the parking backend takes it: miles, else kilometers.
 */
fun DistanceUnit.convertToParkingDistanceUnit(): ParkingDistanceUnit =
    if (this == DistanceUnit.MILES) ParkingDistanceUnit.MILES else ParkingDistanceUnit.KILOMETERS

@JvmName("convertToParkingDistanceUnitOf")
fun convertToParkingDistanceUnit(distanceUnit: DistanceUnit): ParkingDistanceUnit =
    distanceUnit.convertToParkingDistanceUnit()
