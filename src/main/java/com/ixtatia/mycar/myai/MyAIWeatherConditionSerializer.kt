/*
 * Writes a MyAIWeatherCondition as its integer code and reads it back. List elements in
 * MyAIWeatherConditionContext pass through here one at a time.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIWeatherConditionSerializer : KSerializer<MyAIWeatherCondition> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIWeatherCondition", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: MyAIWeatherCondition) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIWeatherCondition {
        val value = decoder.decodeInt()
        // An unmatched code such as 20 becomes UNKNOWN_DEFAULT_API, so an unexpected number does
        // not abort decoding of the surrounding object.
        return MyAIWeatherCondition.values().firstOrNull { it.value == value }
            ?: MyAIWeatherCondition.UNKNOWN_DEFAULT_API
    }
}
