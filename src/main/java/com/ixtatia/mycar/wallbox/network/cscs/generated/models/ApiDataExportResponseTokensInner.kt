/*
 * Holds one token entry from a JSON list as three nullable strings: type, reference and visual
 * number.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiDataExportResponseTokensInner(

  @SerializedName("type")
  val type: String? = null,

  @SerializedName("reference")
  val reference: String? = null,

  @SerializedName("visualNumber")
  val visualNumber: String? = null
)
