/*
 * Lists digital key device kinds; byName returns the exactly named constant or null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityDigitalKeyDevice {
  GOOGLE,
  SAMSUNG,
  APPLE,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityDigitalKeyDevice::name)
    fun byName(name: String) = map[name]
  }
}
