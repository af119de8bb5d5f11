/*
 * Lists the charging socket kinds; byName finds a constant by its exact name and gives null
 * otherwise.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityChargingSocket {
  COMBO1_TYPE1,
  COMBO2_TYPE2,
  CHADEMO_TYPE1,
  CHINA_STANDARD_GB_T,
  NACS,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityChargingSocket::name)
    fun byName(name: String) = map[name]
  }
}
