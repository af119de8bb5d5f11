/*
 * Converts MyAICallDirection to and from its plain integer code, so the direction travels as a
 * number rather than as the entry name.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAICallDirectionSerializer : KSerializer<MyAICallDirection> {
    /**
     * Declared as a primitive INT, so formats emit a bare number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAICallDirection", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAICallDirection) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAICallDirection {
        val decodedValue = decoder.decodeInt()
        // Scans the entries for a matching code; an unmatched value such as 7 falls back to
        // UNKNOWN_DEFAULT_API instead of failing, as -1 does.
        return MyAICallDirection.values().firstOrNull { it.value == decodedValue }
            ?: MyAICallDirection.UNKNOWN_DEFAULT_API
    }
}
