/*
 * Holds one named powertrain battery model beside UNKNOWN; byName returns null for any other name.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityPowertrainBatteryModel {
  HIGH_PERFORMANCE_AMG_BATTERY_400V_15AH,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityPowertrainBatteryModel::name)
    fun byName(name: String) = map[name]
  }
}
