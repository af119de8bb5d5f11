/*
 * Lists window lift positions; byName resolves an exact constant name such as "SECOND_ROW_LEFT",
 * or returns null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityElectricWindowLifts {
  FIRST_ROW_LEFT,
  FIRST_ROW_RIGHT,
  SECOND_ROW_LEFT,
  SECOND_ROW_RIGHT,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityElectricWindowLifts::name)
    fun byName(name: String) = map[name]
  }
}
