/*
 * Writes a MyAIComparisonOperator as its integer value and reads it back by finding the constant
 * that holds that value. An integer that no constant holds decodes to UNKNOWN_DEFAULT_API rather
 * than throwing.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIComparisonOperatorSerializer : KSerializer<MyAIComparisonOperator> {

    /**
     * Declared as an INT primitive to agree with encodeInt and decodeInt.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAIComparisonOperator", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIComparisonOperator) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIComparisonOperator {
        val decoded = decoder.decodeInt()
        // This is a linear scan over all ten constants, so 3 decodes to EQUALS and 9 decodes to
        // UNKNOWN_DEFAULT_API.
        return MyAIComparisonOperator.values()
            .firstOrNull { it.value == decoded }
            ?: MyAIComparisonOperator.UNKNOWN_DEFAULT_API
    }
}
