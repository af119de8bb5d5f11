/*
 * Writes a MyAIVehicleSection as its value code and reads it back by matching that code against
 * every constant.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIVehicleSectionSerializer : KSerializer<MyAIVehicleSection> {
  /**
   * An INT primitive descriptor, so the section appears as a plain number in encoded output.
   */
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("MyAIVehicleSection", PrimitiveKind.INT)

  override fun serialize(encoder: Encoder, value: MyAIVehicleSection) {
    encoder.encodeInt(value.value)
  }

  override fun deserialize(decoder: Decoder): MyAIVehicleSection {
    val index = decoder.decodeInt()
    // Any code other than 0, 1, 2 or -1, such as 5, decodes to UNKNOWN_DEFAULT_API rather than
    // raising an error.
    return MyAIVehicleSection.values().firstOrNull { it.value == index }
        ?: MyAIVehicleSection.UNKNOWN_DEFAULT_API
  }
}
