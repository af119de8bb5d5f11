/*
 * Holds one finished charging transaction read from JSON, with Gson mapping each key by its
 * serialized name; every field is nullable and defaults to null, so a missing key leaves its field
 * empty.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Durations are whole numbers, while energy and amount are doubles; currency, authentication type,
 * charging state and status stay as raw strings that are not checked against any fixed set.
 */
data class ApiDataExportResponseLastCompletedTransaction(

  @SerializedName("sessionStartedAt")
  val sessionStartedAt: ZonedDateTime? = null,

  @SerializedName("sessionEndedAt")
  val sessionEndedAt: ZonedDateTime? = null,

  @SerializedName("sessionDuration")
  val sessionDuration: Int? = null,

  @SerializedName("chargingDuration")
  val chargingDuration: Int? = null,

  @SerializedName("energyConsumption")
  val energyConsumption: Double? = null,

  @SerializedName("amount")
  val amount: Double? = null,

  @SerializedName("currency")
  val currency: String? = null,

  @SerializedName("authenticationType")
  val authenticationType: String? = null,

  @SerializedName("chargingState")
  val chargingState: String? = null,

  @SerializedName("status")
  val status: String? = null
)
