/*
 * Lists head unit software versions; byName needs the exact name, so "FRESHUP2_OPTIMIZED" resolves
 * but "FreshUp2" gives null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityHeadUnitSoftwareVersion {
  SOP,
  FRESHUP1,
  FRESHUP2,
  FRESHUP3,
  FRESHUP4,
  FRESHUP2_OPTIMIZED,
  FRESHUP3_OPTIMIZED,
  FRESHUP5,
  FRESHUP6,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityHeadUnitSoftwareVersion::name)
    fun byName(name: String) = map[name]
  }
}
