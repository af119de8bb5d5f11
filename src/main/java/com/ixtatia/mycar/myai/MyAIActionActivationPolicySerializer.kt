/*
 * Converts an activation policy to and from its integer code, so it is stored and read as a bare
 * number.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIActionActivationPolicySerializer : KSerializer<MyAIActionActivationPolicy> {
    /**
     * The primitive INT descriptor makes formats such as JSON write a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIActionActivationPolicy", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: MyAIActionActivationPolicy) {
        encoder.encodeInt(value.value)
    }
    override fun deserialize(decoder: Decoder): MyAIActionActivationPolicy {
        val decodeInt = decoder.decodeInt()
        // Unlisted codes such as 7 decode to UNKNOWN_DEFAULT_API instead of failing.
        return MyAIActionActivationPolicy.values().firstOrNull { it.value == decodeInt } ?: MyAIActionActivationPolicy.UNKNOWN_DEFAULT_API
    }
}
