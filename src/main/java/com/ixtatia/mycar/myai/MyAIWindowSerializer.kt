/*
 * Encodes MyAIWindow as its bare integer code rather than its name, and decodes an integer back by
 * searching the enum values for a matching code.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object MyAIWindowSerializer : KSerializer<MyAIWindow> {
        /**
         * The INT primitive kind makes formats such as JSON emit a plain number, for example 5 for
         * SUNROOF.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("MyAIWindow", PrimitiveKind.INT)
        override fun serialize(encoder: Encoder, value: MyAIWindow) = encoder.encodeInt(value.value)
        override fun deserialize(decoder: Decoder): MyAIWindow {
            val decoded = decoder.decodeInt()
            // A code with no match, such as 7, yields UNKNOWN_DEFAULT_API instead of failing the
            // whole decode.
            return MyAIWindow.values().firstOrNull {
                it.value == decoded
            } ?: MyAIWindow.UNKNOWN_DEFAULT_API
        }
    }
