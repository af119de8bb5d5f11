/*
 * Encodes MyAIEnergizingComfortProgram as a primitive int taken from each constant's value field,
 * and decodes by searching the constants for that int.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIEnergizingComfortProgramSerializer : KSerializer<MyAIEnergizingComfortProgram> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIEnergizingComfortProgram", PrimitiveKind.INT)
    /**
     * Scans every constant in turn, so an unlisted int such as 42 decodes to UNKNOWN_DEFAULT_API
     * instead of failing.
     */
    override fun deserialize(decoder: Decoder): MyAIEnergizingComfortProgram =
        decoder.decodeInt().let { value ->
            MyAIEnergizingComfortProgram.values().firstOrNull { it.value == value } ?: MyAIEnergizingComfortProgram.UNKNOWN_DEFAULT_API
        }

    /**
     * Writes the code, not the name, so UNKNOWN goes out as 255.
     */
    override fun serialize(encoder: Encoder, value: MyAIEnergizingComfortProgram) {
        encoder.encodeInt(value.value)
    }
}
