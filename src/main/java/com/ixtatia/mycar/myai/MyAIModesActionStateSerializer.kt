/*
 * Converts MyAIModesActionState to and from a bare integer for kotlinx.serialization. serialize
 * writes the entry's value field, and deserialize scans all entries for one whose value equals the
 * decoded integer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIModesActionStateSerializer : KSerializer<MyAIModesActionState> {
    override val descriptor = PrimitiveSerialDescriptor("MyAIModesActionState", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIModesActionState) = encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): MyAIModesActionState {
        val decoded = decoder.decodeInt()
        // Any integer that matches no entry decodes to UNKNOWN_DEFAULT_API rather than failing, so
        // input with unexpected codes still decodes.
        return MyAIModesActionState.values().firstOrNull { it.value == decoded }
                ?: MyAIModesActionState.UNKNOWN_DEFAULT_API
    }
}
