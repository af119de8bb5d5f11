/*
 * Describes one warranty as Gson reads it. Its dates and status stay raw strings, and daysToExpire
 * is a nullable Int, so an absent value reads as null rather than zero.
 */
package com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts

import com.google.gson.annotations.SerializedName

data class WarrantyEntity(
  @SerializedName("productCode")
  val productCode: String?,
  @SerializedName("status")
  val status: String?,
  @SerializedName("type")
  val type: String?,
  @SerializedName("startDate")
  val startDate: String?,
  @SerializedName("expiryDate")
  val expiryDate: String?,
  @SerializedName("daysToExpire")
  val daysToExpire: Int?
)
