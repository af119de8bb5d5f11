/*
 * Converts MyAIPositionState to and from a single Int (its value property), so the encoded form is
 * a number rather than the constant's name.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIPositionStateSerializer : KSerializer<MyAIPositionState> {
    override val descriptor = PrimitiveSerialDescriptor("MyAIPositionState", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIPositionState) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIPositionState {
        val decodedValue = decoder.decodeInt()
        return try {
            // Scans the constants in declaration order. An Int that no constant carries makes
            // first throw NoSuchElementException, which is caught below and mapped to
            // UNKNOWN_DEFAULT_API rather than failing the decode.
            return MyAIPositionState.values().first { it.value == decodedValue }
        } catch (e: NoSuchElementException) {
            MyAIPositionState.UNKNOWN_DEFAULT_API
        }
    }
}
