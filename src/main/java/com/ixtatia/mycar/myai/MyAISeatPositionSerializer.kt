/*
 * Converts MyAISeatPosition to and from a bare integer: serialize writes the constant's value, and
 * deserialize matches the decoded integer back against the enum constants.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Class to resolve unknown default api values to the value unknown default api of [MyAISeatPosition]
 */
object MyAISeatPositionSerializer : KSerializer<MyAISeatPosition> {
    /**
     * The INT primitive descriptor makes formats treat the field as a plain number rather than an
     * enum name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAISeatPosition", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAISeatPosition) = encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): MyAISeatPosition {
        val decodeInt = decoder.decodeInt()
        // If 99 is carried by no constant, find returns null and the elvis yields the fallback, so
        // decoding does not fail.
        return MyAISeatPosition.values().find { it.value == decodeInt }
            ?: MyAISeatPosition.UNKNOWN_DEFAULT_API
    }
}
