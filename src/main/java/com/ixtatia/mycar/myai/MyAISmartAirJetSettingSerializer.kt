/*
 * Serializes MyAISmartAirJetSetting as the integer in its value field and rebuilds the constant
 * from that integer when decoding. The enum's string-based from function plays no part in this.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * KSerializer for [MyAISmartAirJetSetting]
 */
object MyAISmartAirJetSettingSerializer : KSerializer<MyAISmartAirJetSetting> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "MyAISmartAirJetSetting",
            PrimitiveKind.INT,
        )

    override fun serialize(
        encoder: Encoder,
        value: MyAISmartAirJetSetting,
    ) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAISmartAirJetSetting {
        val value = decoder.decodeInt()
        // Values 0 through 5 map back to their constants, and any other int, such as 6, becomes
        // UNKNOWN_DEFAULT_API.
        return MyAISmartAirJetSetting.values().firstOrNull { it.value == value }
            ?: MyAISmartAirJetSetting.UNKNOWN_DEFAULT_API
    }
}
