/*
 * Encodes a context category as its bare integer code rather than its name, and decodes by
 * searching the constants for the code that was read.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIContextCategorySerializer : KSerializer<MyAIContextCategory> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAIContextCategory", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIContextCategory) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIContextCategory {
        // An unmatched code such as 42 yields UNKNOWN_DEFAULT_API rather than an error, and -1
        // maps back to that same constant.
        val intValue = decoder.decodeInt()
        return MyAIContextCategory.values().firstOrNull { it.value == intValue }
            ?: MyAIContextCategory.UNKNOWN_DEFAULT_API
    }
}
