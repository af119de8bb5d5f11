/*
 * Encodes MyAISelfieOption as its bare integer code rather than its name, and decodes integers
 * back to the matching constant.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAISelfieOptionSerializer : KSerializer<MyAISelfieOption> {
    override val descriptor = PrimitiveSerialDescriptor("MyAISelfieOption", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAISelfieOption) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAISelfieOption {
        val value = decoder.decodeInt()
        // An unmatched code gives UNKNOWN_DEFAULT_API instead of an error; for example, 7 decodes
        // to UNKNOWN_DEFAULT_API, and -1 matches it directly.
        return MyAISelfieOption.values().find { it.value == value } ?: MyAISelfieOption.UNKNOWN_DEFAULT_API
    }
}
