package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Defines the entry object for the panel heating API
 */
@JsonApi(type = "panelheating")
internal class ApiPanelHeatingEntry : Resource() {
  /**
   * Per-panel flags keyed by strings such as "FrontLeft". The map is empty until set.
   */
  @Json(name = "value") var value : Map<String, Boolean> = emptyMap()

  /**
   * Defines all possible panel heating types
   */
  enum class ApiPanelHeatingType(private val key: String) : KeyAwareEnum{
    FRONT_LEFT("FrontLeft"),
    FRONT_RIGHT("FrontRight"),
    REAR_LEFT("RearLeft"),
    REAR_RIGHT("RearRight");

    // Keys are PascalCase and differ from the constant names, so map lookups must use getKey().
    override fun getKey() = key
  }

  /**
   * Defines the metadata object for the panel heating API
   */
  data class ApiPanelHeatingTypeMetaData(@Json(name = "order") val order: Map<String, Int>?) :
      RcpApiMetadata()
}
