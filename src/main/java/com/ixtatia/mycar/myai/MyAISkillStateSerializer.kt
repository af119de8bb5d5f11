/*
 * Encodes MyAISkillState as its integer value and decodes an integer back to the constant that
 * carries it, so payloads hold numbers rather than constant names.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * KSerializer for [MyAISkillState]
 */
object MyAISkillStateSerializer : KSerializer<MyAISkillState> {
    /**
     * The INT kind tells formats that the value is a bare integer.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "MyAISkillState",
            PrimitiveKind.INT,
        )

    override fun serialize(
        encoder: Encoder,
        value: MyAISkillState,
    ) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAISkillState {
        val value = decoder.decodeInt()
        // An unmatched int such as 9 falls back to UNKNOWN_DEFAULT_API, and so does -1, which is
        // that constant's own value.
        return MyAISkillState.values().firstOrNull { it.value == value }
            ?: MyAISkillState.UNKNOWN_DEFAULT_API
    }
}
