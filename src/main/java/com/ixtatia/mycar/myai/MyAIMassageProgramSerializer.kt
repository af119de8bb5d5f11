/*
 * Serializes MyAIMassageProgram as its integer code, and decodes by searching the enum's constants
 * for that code.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIMassageProgramSerializer : KSerializer<MyAIMassageProgram> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIMassageProgram", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIMassageProgram) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIMassageProgram {
        val v = decoder.decodeInt()
        // An unmatched code falls back rather than throwing: 16 decodes to HotStoneMassage, 42 to
        // UNKNOWN_DEFAULT_API, and -1 reaches it by direct match.
        return MyAIMassageProgram.values().firstOrNull { it.value == v } ?: MyAIMassageProgram.UNKNOWN_DEFAULT_API
    }
}
