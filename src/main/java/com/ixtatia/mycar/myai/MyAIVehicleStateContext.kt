/*
 * Serializable wrapper holding an optional list of vehicle states, each element encoded through
 * MyAIVehicleStateSerializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIVehicleStateContext(
  val states: List<@Serializable(with = MyAIVehicleStateSerializer::class) MyAIVehicleState>? = null
)
