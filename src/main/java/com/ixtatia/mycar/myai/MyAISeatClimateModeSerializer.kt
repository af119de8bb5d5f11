/*
 * A MyAISeatClimateMode is written as its integer value and read back by matching that integer
 * against the declared constants.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAISeatClimateModeSerializer : KSerializer<MyAISeatClimateMode> {
    /**
     * The INT primitive kind makes formats write a number for this type, not the constant's name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "MyAISeatClimateMode",
        PrimitiveKind.INT
    )

    override fun serialize(encoder: Encoder, value: MyAISeatClimateMode) {
        val index = value.value
        encoder.encodeInt(index)
    }

    override fun deserialize(decoder: Decoder): MyAISeatClimateMode {
        val index = decoder.decodeInt()
        // The first constant with a matching value wins; a code such as 5, which no constant
        // carries, becomes UNKNOWN_DEFAULT_API, so unlisted numbers decode without an exception.
        return MyAISeatClimateMode.values().firstOrNull { it.value == index }
            ?: MyAISeatClimateMode.UNKNOWN_DEFAULT_API
    }
}
