package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Defines the response of the interiorlightdelayedswitchofftime API
 */
@JsonApi(type = "interiorlightdelayedswitchofftime")
internal class ApiInteriorLightShutOffEntry : Resource() {
  /**
   * Starts at 0 until it is set from the response.
   */
  @Json(name = "value") var value: Int = 0

  /**
   * Defines the metadata of the interiorlightdelayedswitchofftime API
   */
  data class ApiInteriorLightShutOffMetaData(@Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) :
          RcpApiMetadata() {
    /**
     * Each allowed value is listed individually; no range or step form is modeled.
     */
    data class ApiAcceptedValuesWrapper(@Json(name = "exact") val exact: List<Int>)
  }
}
