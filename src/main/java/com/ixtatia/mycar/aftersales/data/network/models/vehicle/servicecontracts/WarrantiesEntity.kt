/*
 * Pairs a list of warranties with an offer, both read by Gson and null when absent.
 */
package com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts

import com.google.gson.annotations.SerializedName

data class WarrantiesEntity(
  @SerializedName("warranties")
  val warranties: List<WarrantyEntity>?,
  @SerializedName("offer")
  val offer: WarrantiesOfferEntity?
)
