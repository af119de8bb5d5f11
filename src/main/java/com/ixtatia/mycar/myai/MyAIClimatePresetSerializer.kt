package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIClimatePresetSerializer : KSerializer<MyAIClimatePreset> {
    /**
     * Must stay INT to match encodeInt and decodeInt below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIClimatePreset", PrimitiveKind.INT)

    // Encode MyAIClimatePreset as its Int value
    override fun serialize(encoder: Encoder, value: MyAIClimatePreset) {
        encoder.encodeInt(value.value)
    }

    // Decode MyAIClimatePreset from an Int (the primary key of the enum MyAIClimatePreset)
    override fun deserialize(decoder: Decoder): MyAIClimatePreset {
        // Example: 1 gives MAX_COOL and 7 gives UNKNOWN_DEFAULT_API, which re-encodes as -1, so
        // the received number is lost.
        val climatePreset = decoder.decodeInt()

        // An unknown value is mapped to the default enum value.
        return (MyAIClimatePreset.values().firstOrNull { it.value == climatePreset }
            ?: MyAIClimatePreset.UNKNOWN_DEFAULT_API)
    }
}
