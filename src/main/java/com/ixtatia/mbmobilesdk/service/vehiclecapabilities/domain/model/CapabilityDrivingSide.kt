/*
 * Gives the driving side; byName maps "LEFT" to LEFT and "left" to null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityDrivingSide {
  LEFT,
  RIGHT,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityDrivingSide::name)
    fun byName(name: String) = map[name]
  }
}
