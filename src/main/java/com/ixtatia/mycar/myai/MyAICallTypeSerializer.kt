/*
 * Converts MyAICallType to and from its plain integer code, so the call type travels as a number
 * rather than as the entry name.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAICallTypeSerializer : KSerializer<MyAICallType> {
    /**
     * Declared as a primitive INT, so formats emit a bare number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAICallType", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAICallType) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAICallType {
        val decodedValue = decoder.decodeInt()
        // Scans the entries for a matching code; an unmatched value such as 5 falls back to
        // UNKNOWN_DEFAULT_API instead of failing.
        return MyAICallType.values().firstOrNull { it.value == decodedValue }
            ?: MyAICallType.UNKNOWN_DEFAULT_API
    }
}
