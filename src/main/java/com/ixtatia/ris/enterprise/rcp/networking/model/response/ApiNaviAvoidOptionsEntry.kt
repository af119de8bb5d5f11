package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Defines the response of the naviavoidoptions API
 */
@JsonApi(type = "naviavoidoptions")
internal class ApiNaviAvoidOptionsEntry : Resource() {
  /**
   * A map from option key to flag. A key absent from the map carries no value at all, which is
   * distinct from false. The map starts empty.
   */
  @Json(name = "value") var value: Map<String, Boolean> = emptyMap()

  /**
   * Defines all possible avoid route options for the navigation
   */
  enum class ApiNaviAvoidOption(private val key: String): KeyAwareEnum {
    AVOID_AUTO_TRAINS("avoidAutoTrains"),
    AVOID_FERRIES("avoidFerries"),
    AVOID_TUNNELS("avoidTunnels"),
    AVOID_HIGHWAYS("avoidHighways"),
    AVOID_UNPAVED_ROADS("avoidUnpavedRoads"),
    AVOID_TOLL_ROADS("avoidTollRoads");

    // Keys are camelCase, unlike the constant names.
    override fun getKey() = key
  }
}
