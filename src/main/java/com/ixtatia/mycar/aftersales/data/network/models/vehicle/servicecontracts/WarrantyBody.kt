package com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts

import com.google.gson.annotations.SerializedName

/**
 * The search of the warranties of one vehicle.
 */
data class WarrantyBody(
  @SerializedName("vin")
  val vehicleId: String
)
