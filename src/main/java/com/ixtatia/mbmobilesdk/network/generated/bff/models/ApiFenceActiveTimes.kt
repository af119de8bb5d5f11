package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Active times of a fence
 *
 * @param begin begin of active time
 * @param end end of active time
 * @param days days on which the fence is active
 */
data class ApiFenceActiveTimes(
  @SerializedName("begin")
  val begin: Int,
  @SerializedName("end")
  val end: Int,
  @SerializedName("days")
  val days: List<Int>? = null,
)
