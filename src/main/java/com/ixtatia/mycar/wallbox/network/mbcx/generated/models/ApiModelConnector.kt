/*
 * Gson-mapped connector entry that pairs a numeric id with its connector format and type enums.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiModelConnector(
  @field:SerializedName("format")
  val format: ApiConnectorFormat,
  @field:SerializedName("id")
  val id: Int,
  @field:SerializedName("type")
  val type: ApiConnectorType
)
