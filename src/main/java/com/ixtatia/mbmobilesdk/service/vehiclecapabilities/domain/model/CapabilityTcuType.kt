package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

/**
 * Enum class of possible TCU types when dealing with the vehicle capabilities.
 *
 * The `byName` method can be used to get the data from a string representation.
 * If a name is not available in this list, `byName` will return null.
 */
enum class CapabilityTcuType {
  KOM3,
  SMART_TCU,
  HERMES,
  HERMES2,
  HERMES2_FU1,
  HERMES2_FU2,
  RAMSES1_SOP1,
  RAMSES1_SOP2,
  HERMES3_FU3,
  HERMES3_FULL,
  HERMES3_RTM,
  RAMSES1_5,
  ARTEMIS,
  UNKNOWN;

  companion object {
    /**
     * Keys are the constant names, so renaming a constant changes which strings byName accepts.
     * Unmatched input returns null rather than UNKNOWN.
     */
    private val map = values().associateBy(CapabilityTcuType::name)
    fun byName(name: String) = map[name]
  }
}
