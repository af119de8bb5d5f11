/*
 * Writes a MyAIRecordingState as its Int value and reads it back by finding the constant with that
 * value; for example, 2 becomes DASHCAM_ON.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIRecordingStateSerializer : KSerializer<MyAIRecordingState> {
    override val descriptor = PrimitiveSerialDescriptor("MyAIRecordingState", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIRecordingState) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIRecordingState {
        val decodedValue = decoder.decodeInt()
        return try {
            // Any Int other than 0 to 4 or -1, such as 7, makes first throw. The catch then
            // returns UNKNOWN_DEFAULT_API instead of failing the decode.
            return MyAIRecordingState.values().first { it.value == decodedValue }
        } catch (e: NoSuchElementException) {
            MyAIRecordingState.UNKNOWN_DEFAULT_API
        }
    }
}
