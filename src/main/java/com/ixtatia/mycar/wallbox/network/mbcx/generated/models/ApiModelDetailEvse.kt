/*
 * Detailed EVSE entry: a numeric id plus a connector list and an instance string, both null when
 * the JSON omits them.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiModelDetailEvse(
  @field:SerializedName("id")
  val id: Int,
  @field:SerializedName("connectors")
  val connectors: List<ApiModelDetailConnector>? = null,
  @field:SerializedName("instance")
  val instance: String? = null
)
