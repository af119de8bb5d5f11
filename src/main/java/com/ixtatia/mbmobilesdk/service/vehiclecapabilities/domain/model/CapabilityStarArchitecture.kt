/*
 * Lists the star architecture values; byName matches exact names such as "STAR3_5" and returns
 * null for others.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityStarArchitecture {
  STAR1,
  STAR2,
  STAR2_3,
  STAR3,
  STAR3_5,
  SMART_SPECIFIC_BR451,
  SMART_EDISON_SPECIFIC,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityStarArchitecture::name)
    fun byName(name: String) = map[name]
  }
}
