/*
 * Lists the tire pressure monitoring kinds; byName finds a constant by exact name, or returns
 * null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityTirePressureMonitoringType {
  TIRE_PRESSURE_DROP_INDICATOR,
  TIRE_PRESSURE_MONITORING_SYSTEM,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityTirePressureMonitoringType::name)
    fun byName(name: String) = map[name]
  }
}
