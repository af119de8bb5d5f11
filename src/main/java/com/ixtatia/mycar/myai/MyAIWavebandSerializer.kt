/*
 * Encodes a MyAIWaveband as its bare integer code and decodes it back, so serialized data carries
 * numbers, such as 7 for DAB, rather than names.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIWavebandSerializer : KSerializer<MyAIWaveband> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIWaveband", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: MyAIWaveband) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIWaveband {
        val value = decoder.decodeInt()
        // Scans every entry for the code, so 10 decodes to UNKNOWN_DEFAULT_API instead of
        // throwing, and -1 decodes to it as well.
        return MyAIWaveband.values().firstOrNull { it.value == value }
            ?: MyAIWaveband.UNKNOWN_DEFAULT_API
    }
}
