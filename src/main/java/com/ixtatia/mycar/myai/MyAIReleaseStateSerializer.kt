/*
 * Serializes MyAIReleaseState as its Int value, so STAGING is written as 2, and decodes by looking
 * up the constant with the same value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIReleaseStateSerializer : KSerializer<MyAIReleaseState> {
    override val descriptor = PrimitiveSerialDescriptor("MyAIReleaseState", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIReleaseState) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIReleaseState {
        val decodedValue = decoder.decodeInt()
        return try {
            // An Int with no matching constant, such as 5, makes first throw; the catch maps it to
            // UNKNOWN_DEFAULT_API.
            return MyAIReleaseState.values().first { it.value == decodedValue }
        } catch (e: NoSuchElementException) {
            MyAIReleaseState.UNKNOWN_DEFAULT_API
        }
    }
}
