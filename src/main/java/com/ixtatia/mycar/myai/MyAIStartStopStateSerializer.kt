/*
 * Encodes MyAIStartStopState as a bare integer by writing each constant's value field, and decodes
 * by searching the constants for a matching value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIStartStopStateSerializer : KSerializer<MyAIStartStopState> {
    override val descriptor = PrimitiveSerialDescriptor("MyAIStartStopState", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIStartStopState) = encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): MyAIStartStopState {
        val value = decoder.decodeInt()
        // An unknown code such as 2 falls back to UNKNOWN_DEFAULT_API instead of throwing, and an
        // input of -1 decodes to that same constant.
        return MyAIStartStopState.values().firstOrNull { feature ->
            feature.value == value
        } ?: MyAIStartStopState.UNKNOWN_DEFAULT_API
    }
}
