package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

/**
 * Enum class of possible door handle types.
 *
 * The `byName` method can be used to get the data from a string representation.
 * If a name is not available in this list, `byName` will return null.
 */
enum class CapabilityDoorsHandleType {
  WITH_CAP,
  WITHOUT_CAP,
  EXTENDABLE,
  G_CLASS,
  UNKNOWN;

  companion object {
    /**
     * Lookup uses the exact, case-sensitive constant name. An unmatched string gives null, not
     * UNKNOWN.
     */
    private val map = values().associateBy(CapabilityDoorsHandleType::name)
    fun byName(name: String) = map[name]
  }
}
