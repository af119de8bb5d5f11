/*
 * A MyAIRoadType is written as its integer value rather than its name, and read back by finding
 * the constant that carries that integer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIRoadTypeSerializer : KSerializer<MyAIRoadType> {
    /**
     * The INT primitive kind makes formats write a plain number for this type instead of the
     * constant's name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "MyAIRoadType",
        PrimitiveKind.INT
    )

    override fun serialize(encoder: Encoder, value: MyAIRoadType) {
        val index = value.value
        encoder.encodeInt(index)
    }

    override fun deserialize(decoder: Decoder): MyAIRoadType {
        val index = decoder.decodeInt()
        // This is a linear search over values() where the first match wins; an unlisted code such
        // as 9 becomes UNKNOWN_DEFAULT_API instead of throwing.
        return MyAIRoadType.values().firstOrNull { it.value == index }
            ?: MyAIRoadType.UNKNOWN_DEFAULT_API
    }
}
