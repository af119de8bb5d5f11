/*
 * Writes MyAIEntertainmentState as its integer value and reads it back, so a state travels as 0,
 * 1, 2 or -1 instead of as a name.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIEntertainmentStateSerializer : KSerializer<MyAIEntertainmentState> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAIEntertainmentState", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIEntertainmentState) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIEntertainmentState {
        val decodedValue = decoder.decodeInt()
        // Decoding 2 finds ON, and -1 finds UNKNOWN_DEFAULT_API directly; any other integer, such
        // as 5, also falls back to UNKNOWN_DEFAULT_API rather than raising an error.
        return MyAIEntertainmentState.values().firstOrNull { it.value == decodedValue }
            ?: MyAIEntertainmentState.UNKNOWN_DEFAULT_API
    }
}
