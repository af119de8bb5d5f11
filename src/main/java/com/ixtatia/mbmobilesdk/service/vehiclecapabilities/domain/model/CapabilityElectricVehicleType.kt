/*
 * Lists electric vehicle types; byName looks constants up by exact name and returns null when
 * absent.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityElectricVehicleType {
  BATTERY,
  PLUGIN,
  HYBRID,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityElectricVehicleType::name)
    fun byName(name: String) = map[name]
  }
}
