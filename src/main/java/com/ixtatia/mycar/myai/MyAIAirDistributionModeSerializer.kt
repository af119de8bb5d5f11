/*
 * Encodes MyAIAirDistributionMode as its integer value rather than its name and decodes integers
 * back, so the wire format follows the codes declared on the enum.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIAirDistributionModeSerializer : KSerializer<MyAIAirDistributionMode> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAIAirDistributionMode", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIAirDistributionMode) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIAirDistributionMode {
        val value = decoder.decodeInt()
        // Scans all entries for a matching code. An unlisted code such as 7 yields
        // UNKNOWN_DEFAULT_API instead of throwing, and -1 also maps there directly.
        return MyAIAirDistributionMode.values().find { it.value == value }
            ?: MyAIAirDistributionMode.UNKNOWN_DEFAULT_API
    }
}
