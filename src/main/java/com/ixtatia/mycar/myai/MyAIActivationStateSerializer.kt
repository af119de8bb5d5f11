/*
 * Encodes MyAIActivationState as its integer value and decodes integers back by matching that
 * value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIActivationStateSerializer : KSerializer<MyAIActivationState> {

    /**
     * An INT primitive descriptor, so the state appears as a number in serialized output.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAIActivationState", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): MyAIActivationState {
        val value = decoder.decodeInt()
        // For example 0 decodes to UNKNOWN, and an unmatched 5 to UNKNOWN_DEFAULT_API rather than
        // an exception.
        return MyAIActivationState.values().firstOrNull { it.value == value }
            ?: MyAIActivationState.UNKNOWN_DEFAULT_API
    }

    override fun serialize(encoder: Encoder, value: MyAIActivationState) {
        encoder.encodeInt(value.value)
    }
}
