/*
 * Sends MyAIEntertainmentSourceType as a bare integer instead of its name, and turns such integers
 * back into constants; the enum's annotation routes all of its serialization through this object.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIEntertainmentSourceTypeSerializer : KSerializer<MyAIEntertainmentSourceType> {
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("MyAIEntertainmentSourceType", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIEntertainmentSourceType) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIEntertainmentSourceType {
        val decodedValue = decoder.decodeInt()
        // Searches all nine constants for a matching integer: 4 gives ECM, while a number with no
        // match, such as 9, falls back to UNKNOWN_DEFAULT_API instead of throwing.
        return MyAIEntertainmentSourceType.values().firstOrNull { it.value == decodedValue }
                ?: MyAIEntertainmentSourceType.UNKNOWN_DEFAULT_API
    }
}
