package com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts

import com.google.gson.annotations.SerializedName

/**
 * The warranty extension offered for the vehicle, if any.
 */
data class WarrantiesOfferEntity(
  @SerializedName("productCode")
  val productCode: String?,
  @SerializedName("url")
  val url: String?
)
