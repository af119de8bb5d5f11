/*
 * Writes a destination screen as its Int code, and reads an Int back by finding the constant with
 * that code.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIDestinationScreenSerializer : KSerializer<MyAIDestinationScreen> {
    /**
     * Declared as a primitive INT, so formats such as JSON carry a bare number rather than the
     * constant's name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIDestinationScreen", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIDestinationScreen) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIDestinationScreen {
        val myAiDestinationScreenInt = decoder.decodeInt()
        val destinationScreenEnum = enumValues<MyAIDestinationScreen>().firstOrNull { it.value == myAiDestinationScreenInt }
        // Any code outside 0 to 2, such as 5, yields UNKNOWN_DEFAULT_API, and -1 maps to the same
        // constant by exact match.
        return destinationScreenEnum ?: MyAIDestinationScreen.UNKNOWN_DEFAULT_API
    }
}
