package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Defines the entry object for the locking projection API
 */
@JsonApi(type = "lockingprojection")
internal class ApiLockingProjectionEntry : Resource() {

  /**
   * Kept as the raw string rather than the enum, so any state the server sends still parses. The
   * initial value is the INACTIVE key.
   */
  @Json(name = "value") var value : String = ApiLockingProjectionType.INACTIVE.getKey()

  /**
   * Defines the possible locking projection states
   */
  enum class ApiLockingProjectionType(private val key: String): KeyAwareEnum {
    INACTIVE("inactive"),
    SCENARIO_1("scenario1"),
    SCENARIO_2("scenario2"),
    SCENARIO_CUSTOM("scenariocustom");

    // Keys are lowercase and must match the server's strings exactly.
    override fun getKey() = key
  }

  /**
   * Defines the metadata object for the locking projection API
   */
  data class ApiLockingProjectionMetaData(@Json(name="acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) : RcpApiMetadata() {
    data class ApiAcceptedValuesWrapper(@Json(name="exact") val exact: List<String>)
  }
}
