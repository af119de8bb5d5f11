/*
 * Maps MyAITemperatureMode to and from a bare integer, writing each entry's value field and, on
 * reading, searching the entries for the matching value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAITemperatureModeSerializer : KSerializer<MyAITemperatureMode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "MyAITemperatureMode",
        kind = PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAITemperatureMode) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAITemperatureMode {
        val decodedValue = decoder.decodeInt()
        // Linear scan of every entry; an int matching none falls back to UNKNOWN_DEFAULT_API
        // instead of throwing.
        return MyAITemperatureMode.values().find { it.value == decodedValue }
            ?: MyAITemperatureMode.UNKNOWN_DEFAULT_API
    }
}
