/*
 * Mirrors the transition serializer for guidance states. Values travel as bare integer codes, and
 * decoding looks the code up among the constants.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIGuidanceStateSerializer : KSerializer<MyAIGuidanceState> {
    /**
     * Kind INT makes formats write a plain number, so ON is written as 2.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAIGuidanceState", PrimitiveKind.INT)


    override fun serialize(encoder: Encoder, value: MyAIGuidanceState) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIGuidanceState {
        val result = decoder.decodeInt()
        // Codes outside 0, 1, 2 and -1, such as 3, map to UNKNOWN_DEFAULT_API, so a new code still
        // decodes to a value.
        return MyAIGuidanceState.values().find { it.value == result }
            ?: MyAIGuidanceState.UNKNOWN_DEFAULT_API
    }

}
