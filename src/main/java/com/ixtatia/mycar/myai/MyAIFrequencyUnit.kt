/*
 * Frequency unit enum, serialized as its integer value through MyAIFrequencyUnitSerializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIFrequencyUnitSerializer::class)
enum class MyAIFrequencyUnit(val value: Int) {
  MHZ(0),
  KHZ(1),
  UNKNOWN_DEFAULT_API(-1);

  companion object {
    /**
     * Matches names case-sensitively, so "mhz" or any other text yields UNKNOWN_DEFAULT_API.
     */
    fun from(status: String) = when (status) {
      "MHZ" -> MHZ
      "KHZ" -> KHZ
      else -> UNKNOWN_DEFAULT_API
    }
  }
}
