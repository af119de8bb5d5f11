/*
 * Encodes a MyAIClimateState as its bare integer value rather than its name. Decoding looks
 * through the constants for that integer, and an integer with no match becomes UNKNOWN_DEFAULT_API
 * instead of failing.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIClimateStateSerializer : KSerializer<MyAIClimateState> {

    /**
     * The INT kind matches the encodeInt and decodeInt calls below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIClimateState", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIClimateState) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIClimateState {
        val decoded = decoder.decodeInt()
        // For example, 2 decodes to ON, and both -1 and 7 decode to UNKNOWN_DEFAULT_API.
        return MyAIClimateState.values()
            .firstOrNull { it.value == decoded }
            ?: MyAIClimateState.UNKNOWN_DEFAULT_API
    }
}
