/*
 * Gson-mapped summary of a charger model: vendor, id, OCPP version and a required list of
 * ApiModelEvse entries.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiModel(
  @field:SerializedName("evses")
  val evses: List<ApiModelEvse>,
  @field:SerializedName("id")
  val id: String,
  @field:SerializedName("ocppVersion")
  val ocppVersion: ApiOcppVersion,
  @field:SerializedName("vendor")
  val vendor: String
)
