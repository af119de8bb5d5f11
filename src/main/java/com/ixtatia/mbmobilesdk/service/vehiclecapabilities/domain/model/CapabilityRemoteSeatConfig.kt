/*
 * Lists the remote seat configurations; byName returns the exactly named constant or null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityRemoteSeatConfig {
  EACH_SEAT_INDIVIDUAL,
  ONLY_DRIVER_OR_ALL_SEATS,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityRemoteSeatConfig::name)
    fun byName(name: String) = map[name]
  }
}
