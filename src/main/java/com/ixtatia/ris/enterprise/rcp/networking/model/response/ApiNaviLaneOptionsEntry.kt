package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Defines the entry object for the navi lane option API
 */
@JsonApi(type = "navilaneoptions")
internal class ApiNaviLaneOptionsEntry : Resource() {
  /**
   * Kept as the raw string, so values outside ApiNaviLaneOption still parse. The initial value is
   * the AVOID key.
   */
  @Json(name = "value") var value: String = ApiNaviLaneOption.AVOID.getKey()

  /**
   * Defines all possible navi lane options
   */
  enum class ApiNaviLaneOption(private val key: String): KeyAwareEnum {
    OFF("OFF"),
    AVOID("AVOID"),
    ONE_OCCUPANT("ONE_OCCUPANT"),
    TWO_OCCUPANTS("TWO_OCCUPANTS"),
    THREE_OR_MORE("THREE_OR_MORE"),
    ON_REQUEST("ON_REQUEST");

    // Each key equals its constant name, so a constant must not be renamed unless its key changes
    // with it.
    override fun getKey() = key
  }

  /**
   * Defines the metadata object for the navi lane option API
   */
  data class ApiNaviLaneOptionsMetaData(@Json(name="acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) : RcpApiMetadata(){
    data class ApiAcceptedValuesWrapper(@Json(name="exact") val exact: List<String>)
  }
}
