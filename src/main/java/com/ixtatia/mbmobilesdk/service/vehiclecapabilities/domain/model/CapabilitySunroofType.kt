/*
 * Lists sunroof types; byName resolves an exact name like "PANORAMIC" and returns null for any
 * other string.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilitySunroofType {
  ELECTRICAL,
  GLASS,
  PANORAMIC,
  VARIABLE_TRANSPARENCY,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilitySunroofType::name)
    fun byName(name: String) = map[name]
  }
}
