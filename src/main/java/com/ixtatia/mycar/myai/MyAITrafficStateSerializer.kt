/*
 * Encodes a traffic state as its integer code and decodes integers back to states, turning codes
 * that match no entry into UNKNOWN_DEFAULT_API.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAITrafficStateSerializer : KSerializer<MyAITrafficState> {
    /**
     * A primitive int descriptor makes formats write a bare number rather than the enum name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "MyAITrafficState",
        PrimitiveKind.INT
    )

    override fun serialize(encoder: Encoder, value: MyAITrafficState) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAITrafficState {
        val value = decoder.decodeInt()
        // Example: 3 decodes to MEDIUM_TRAFFIC, while 7 matches nothing and falls back to
        // UNKNOWN_DEFAULT_API.
        return MyAITrafficState
            .values()
            .firstOrNull { it.value == value }
            ?: MyAITrafficState.UNKNOWN_DEFAULT_API
    }
}
