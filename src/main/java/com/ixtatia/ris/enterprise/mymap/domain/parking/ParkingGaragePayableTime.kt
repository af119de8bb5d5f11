/*
 * Serializable value with nullable location and hour strings and a required payableNow flag.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.io.Serializable

data class ParkingGaragePayableTime(
  val locationId: String?,
  val payableHours: List<String>?,
  val payableNow: Boolean
) : Serializable
