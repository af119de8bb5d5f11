/*
 * Encodes MyAITripTransitiveType as its value field rather than its ordinal, and decodes by
 * searching the constants for a matching value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAITripTransitiveTypeSerializer : KSerializer<MyAITripTransitiveType> {
  /**
   * A primitive INT descriptor, so formats see a bare number instead of an enum name.
   */
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("MyAITripTransitiveType", PrimitiveKind.INT)

  override fun serialize(encoder: Encoder, value: MyAITripTransitiveType) {
    encoder.encodeInt(value.value)
  }

  override fun deserialize(decoder: Decoder): MyAITripTransitiveType {
    val index = decoder.decodeInt()
    // Scans every constant in turn; an unmatched code such as 7 falls back to UNKNOWN_DEFAULT_API
    // instead of throwing.
    return MyAITripTransitiveType.values().firstOrNull { it.value == index }
        ?: MyAITripTransitiveType.UNKNOWN_DEFAULT_API
  }
}
