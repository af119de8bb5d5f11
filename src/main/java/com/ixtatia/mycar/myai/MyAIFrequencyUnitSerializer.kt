/*
 * Encodes MyAIFrequencyUnit as a plain integer and decodes integers back, so the serialized form
 * carries 0, 1 or -1 rather than constant names.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MyAIFrequencyUnitSerializer : KSerializer<MyAIFrequencyUnit> {
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("MyAIFrequencyUnit", PrimitiveKind.INT)

  override fun serialize(encoder: Encoder, value: MyAIFrequencyUnit) {
    encoder.encodeInt(value.value)
  }

  override fun deserialize(decoder: Decoder): MyAIFrequencyUnit {
    val status = decoder.decodeInt()
    // Searches the constants by their integer value, and an unmatched integer such as 7 falls back
    // to UNKNOWN_DEFAULT_API rather than failing.
    return MyAIFrequencyUnit.values().find { it.value == status }
        ?: MyAIFrequencyUnit.UNKNOWN_DEFAULT_API
  }
}
