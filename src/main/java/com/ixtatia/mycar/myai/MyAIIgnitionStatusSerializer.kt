/*
 * Encodes MyAIIgnitionStatus as its value integer and decodes by finding the constant with that
 * value, so encoding then decoding returns the same constant.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIIgnitionStatusSerializer : KSerializer<MyAIIgnitionStatus> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIIgnitionStatus", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIIgnitionStatus) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIIgnitionStatus {
        // Any integer without a matching value, such as 6 or 99, decodes to UNKNOWN_DEFAULT_API
        // rather than failing.
        val ordinal = decoder.decodeInt()
        return MyAIIgnitionStatus.values().find { it.value == ordinal } ?: MyAIIgnitionStatus.UNKNOWN_DEFAULT_API
    }

}
