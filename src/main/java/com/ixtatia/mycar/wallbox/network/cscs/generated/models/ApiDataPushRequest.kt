/*
 * Request body for a data push that names a user and a charging station.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null and have no defaults, so every caller must supply them.
 */
data class ApiDataPushRequest(

  @SerializedName("userId")
  val userId: String,

  @SerializedName("chargingStationId")
  val chargingStationId: String
)
