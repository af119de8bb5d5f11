/*
 * Lists vehicle product groups; byName resolves exact constant names and yields null otherwise.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model

enum class CapabilityProductGroup {
  PASSENGER,
  TRANSPORT,
  SMART,
  CROSS_COUNTRY,
  UNKNOWN;

  companion object {
    private val map = values().associateBy(CapabilityProductGroup::name)
    fun byName(name: String) = map[name]
  }
}
