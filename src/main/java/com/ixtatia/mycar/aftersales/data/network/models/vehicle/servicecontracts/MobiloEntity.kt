package com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class MobiloEntity(
  @SerializedName("status")
  val status: String?,
  @SerializedName("remainingDays")
  val remainingDays: Int?,
  @SerializedName("activeFromGracePeriod")
  val isActiveFromGracePeriod: Boolean?
)
