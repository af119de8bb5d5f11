package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A fence configuration
 *
 * @param id identifier of fence
 * @param isActive status of fence to be either active or inactive
 * @param name Name of fence
 * @param activeTimes Active times
 * @param violationType Violation type of fence.
 * @param shape Basic fence shape.
 */
data class ApiFence(
  @SerializedName("id")
  val id: Int,
  @SerializedName("isActive")
  val isActive: Boolean,
  @SerializedName("name")
  val name: String,
  @SerializedName("activeTimes")
  val activeTimes: ApiFenceActiveTimes,
  @SerializedName("violationType")
  val violationType: ApiViolationType,
  @SerializedName("shape")
  val shape: ApiBasicFenceShape,
)
