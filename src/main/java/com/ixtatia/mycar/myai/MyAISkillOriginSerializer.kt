/*
 * Converts MyAISkillOrigin to its integer value when serializing and back when deserializing.
 * Encoding writes the constant's value, and decoding reads an int and checks it against the value
 * of every constant.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * KSerializer for [MyAISkillOrigin]
 */
object MyAISkillOriginSerializer : KSerializer<MyAISkillOrigin> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "MyAISkillOrigin",
            PrimitiveKind.INT,
        )

    override fun serialize(
        encoder: Encoder,
        value: MyAISkillOrigin,
    ) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAISkillOrigin {
        val value = decoder.decodeInt()
        // An int that matches no constant, for example 7, gives UNKNOWN_DEFAULT_API instead of an
        // error.
        return MyAISkillOrigin.values().firstOrNull { it.value == value }
            ?: MyAISkillOrigin.UNKNOWN_DEFAULT_API
    }
}
