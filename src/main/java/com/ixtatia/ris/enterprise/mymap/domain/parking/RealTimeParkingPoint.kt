package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.io.Serializable
import java.sql.Timestamp

/**
 * Model for Real time parking free spot response
 *
 * @param degradingTime degrading times of the free spot
 * @param parkingSize size of the parking slot
 */
data class RealTimeParkingPoint(
    val degradingTime: List<Timestamp>?,
    val parkingSize: ParkingSlotSize
) : Serializable
