/*
 * Writes MyAISkillActivationResult as its integer code rather than its name, and maps codes back
 * to constants when reading. A code that matches no constant reads as UNKNOWN_DEFAULT_API instead
 * of failing.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAISkillActivationResultSerializer : KSerializer<MyAISkillActivationResult> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "MyAISkillActivationResult",
        PrimitiveKind.INT
    )

    override fun serialize(encoder: Encoder, value: MyAISkillActivationResult) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAISkillActivationResult {
        val decoded = decoder.decodeInt()
        // Scans the constants in order; for example, 7 matches none and falls back, while -1
        // matches UNKNOWN_DEFAULT_API directly.
        return MyAISkillActivationResult.values()
            .firstOrNull { it.value == decoded } ?: MyAISkillActivationResult.UNKNOWN_DEFAULT_API
    }
}
