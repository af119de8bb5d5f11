/*
 * Connector entry of the detailed model view, with the fields of ApiModelConnector plus an
 * instance string that stays null when absent.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiModelDetailConnector(
  @field:SerializedName("format")
  val format: ApiConnectorFormat,
  @field:SerializedName("id")
  val id: Int,
  @field:SerializedName("type")
  val type: ApiConnectorType,
  @field:SerializedName("instance")
  val instance: String? = null
)
