/*
 * Serializes MyAIVehicleState as its value code under an INT primitive descriptor, and resolves
 * each decoded code by scanning the constants.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIVehicleStateSerializer : KSerializer<MyAIVehicleState> {
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("MyAIVehicleState", PrimitiveKind.INT)

  override fun serialize(encoder: Encoder, value: MyAIVehicleState) {
    encoder.encodeInt(value.value)
  }

  override fun deserialize(decoder: Decoder): MyAIVehicleState {
    val index = decoder.decodeInt()
    // Codes 0 to 12 and -1 map directly; anything else, such as 13, becomes UNKNOWN_DEFAULT_API
    // instead of throwing.
    return MyAIVehicleState.values().firstOrNull { it.value == index }
        ?: MyAIVehicleState.UNKNOWN_DEFAULT_API
  }
}
