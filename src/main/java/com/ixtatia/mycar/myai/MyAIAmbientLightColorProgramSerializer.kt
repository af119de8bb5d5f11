/*
 * Encodes and decodes MyAIAmbientLightColorProgram as a single integer, its value, instead of its
 * name, so it stays tied to the codes declared on the enum.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIAmbientLightColorProgramSerializer : KSerializer<MyAIAmbientLightColorProgram> {
    override val descriptor =
        PrimitiveSerialDescriptor("MyAIAmbientLightColorProgram", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIAmbientLightColorProgram) =
        encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): MyAIAmbientLightColorProgram {
        val input = decoder.decodeInt()
        // Linear search over all constants; an unknown code such as 64 yields UNKNOWN_DEFAULT_API
        // rather than an error.
        return MyAIAmbientLightColorProgram.values().firstOrNull {
            it.value == input
        } ?: MyAIAmbientLightColorProgram.UNKNOWN_DEFAULT_API
    }
}
