package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

/**
 * Enum class of possible head unit types when dealing with the vehicle capabilities.
 *
 * The `byName` method can be used to get the data from a string representation.
 * If a name is not available in this list, `byName` will return null.
 */
enum class CapabilityHeadUnitType(val releaseOrder: Int) {
  NTG5(0),
  NTG55(1),
  NTG6(2),
  NTG7(3),
  GEN20_XI2(5),
  GEN20_XI3(6),
  RADIO(7),
  /**
   * A releaseOrder of -1 puts UNKNOWN below every known head unit when ordering by release. The
   * known values are not contiguous.
   */
  UNKNOWN(-1);

  companion object {
    private val map = values().associateBy(CapabilityHeadUnitType::name)
    fun byName(name: String) = map[name]
  }
}
