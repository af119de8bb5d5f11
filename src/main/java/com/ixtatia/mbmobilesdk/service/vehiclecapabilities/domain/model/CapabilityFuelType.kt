/*
 * Lists fuel types; byName returns the constant with exactly that name, else null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityFuelType {
  DIESEL,
  GASOLINE,
  ELECTRIC,
  NATURAL_GAS,
  HYDROGEN,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityFuelType::name)
    fun byName(name: String) = map[name]
  }
}
