/*
 * Encodes MyAIHiddenContext as a bare integer taken from its value field, and decodes by searching
 * the constants for a matching value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIHiddenContextSerializer : KSerializer<MyAIHiddenContext> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIHiddenContext", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIHiddenContext) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIHiddenContext {
        // Matched against value, not enum position: 10 is no constant's value, so it decodes to
        // UNKNOWN_DEFAULT_API through the fallback.
        val ordinal = decoder.decodeInt()
        return MyAIHiddenContext.values().find { it.value == ordinal } ?: MyAIHiddenContext.UNKNOWN_DEFAULT_API
    }

}
