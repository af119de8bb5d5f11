/*
 * Encodes a day-of-week constant as its Int value, and decodes an Int by searching the constants
 * for one with an equal value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIDayOfWeekSerializer : KSerializer<MyAIDayOfWeek> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIDayOfWeek", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIDayOfWeek) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIDayOfWeek {
        val dayOfWeekInt = decoder.decodeInt()
        // Only exact matches count, so a combined mask such as 0x11 (MONDAY and FRIDAY) matches no
        // constant.
        val camOnBoardingEventEnum = enumValues<MyAIDayOfWeek>().firstOrNull { it.value == dayOfWeekInt }
        // Unmatched numbers fall back to UNKNOWN_DEFAULT_API instead of throwing.
        return camOnBoardingEventEnum ?: MyAIDayOfWeek.UNKNOWN_DEFAULT_API
    }
}
