/*
 * Converts MyAIActivationProtocol to and from a bare integer taken from each entry's value field.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIActivationProtocolSerializer : KSerializer<MyAIActivationProtocol> {

    /**
     * A primitive INT descriptor makes formats write the enum as a number, not its name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAIActivationProtocol", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): MyAIActivationProtocol {
        val value = decoder.decodeInt()
        // Linear search over the entries; for example 2 gives PROMPT_USER, while an unmatched 7
        // gives UNKNOWN_DEFAULT_API instead of throwing.
        return MyAIActivationProtocol.values().firstOrNull { it.value == value }
            ?: MyAIActivationProtocol.UNKNOWN_DEFAULT_API
    }

    override fun serialize(encoder: Encoder, value: MyAIActivationProtocol) {
        encoder.encodeInt(value.value)
    }
}
