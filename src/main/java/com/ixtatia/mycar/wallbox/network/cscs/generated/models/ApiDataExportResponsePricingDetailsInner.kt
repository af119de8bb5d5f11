/*
 * Carries one price period from a JSON list: start and end times, a price per kWh and its
 * currency, all nullable.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class ApiDataExportResponsePricingDetailsInner(

  @SerializedName("startDate")
  val startDate: ZonedDateTime? = null,

  @SerializedName("endDate")
  val endDate: ZonedDateTime? = null,

  @SerializedName("pricePerKwh")
  val pricePerKwh: Double? = null,

  @SerializedName("currency")
  val currency: String? = null
)
