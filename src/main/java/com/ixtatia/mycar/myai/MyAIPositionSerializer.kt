/*
 * Encodes MyAIPosition as a primitive int and decodes it back. Encoding uses an explicit table,
 * and decoding searches the enum by its value field, so the two directions agree only while the
 * table matches each entry's value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIPositionSerializer : KSerializer<MyAIPosition> {
    override val descriptor = PrimitiveSerialDescriptor("MyAIPosition", PrimitiveKind.INT)

    /**
     * Each branch writes the same number as the entry's value; for example, PERCENT_30 writes 5.
     * This table must be edited together with the enum whenever entries change.
     */
    override fun serialize(encoder: Encoder, value: MyAIPosition) = encoder.encodeInt(
            when (value) {
                MyAIPosition.CLOSE -> 1
                MyAIPosition.OPEN -> 2
                MyAIPosition.PERCENT_10 -> 3
                MyAIPosition.PERCENT_20 -> 4
                MyAIPosition.PERCENT_30 -> 5
                MyAIPosition.PERCENT_40 -> 6
                MyAIPosition.PERCENT_50 -> 7
                MyAIPosition.PERCENT_60 -> 8
                MyAIPosition.PERCENT_70 -> 9
                MyAIPosition.PERCENT_80 -> 10
                MyAIPosition.PERCENT_90 -> 11
                // After UNKNOWN, only UNKNOWN_DEFAULT_API reaches the else branch below, and it
                // writes -1, which equals that entry's value.
                MyAIPosition.UNKNOWN -> 0
                else -> {
                    -1
                }
            }
    )

    override fun deserialize(decoder: Decoder): MyAIPosition {
        val decoded = decoder.decodeInt()
        // Decoding 5 gives PERCENT_30. Any number outside -1..11 gives UNKNOWN_DEFAULT_API, and an
        // encoded -1 also comes back as UNKNOWN_DEFAULT_API.
        return MyAIPosition.values().firstOrNull { it.value == decoded }
                ?: MyAIPosition.UNKNOWN_DEFAULT_API
    }
}
