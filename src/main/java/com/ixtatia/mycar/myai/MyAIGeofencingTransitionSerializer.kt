/*
 * Encodes a transition as its bare integer code rather than its name. Decoding searches the
 * constants for a matching code, so an unknown integer falls back to UNKNOWN_DEFAULT_API instead
 * of failing.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIGeofencingTransitionSerializer : KSerializer<MyAIGeofencingTransition> {
    /**
     * Kind INT tells formats to expect a number for this field, for example 2 for EXIT.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAIGeofencingTransition", PrimitiveKind.INT)


    override fun serialize(encoder: Encoder, value: MyAIGeofencingTransition) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIGeofencingTransition {
        val result = decoder.decodeInt()
        // A linear search over all constants: 4 gives DWELL, 3 matches nothing and falls back, and
        // -1 matches UNKNOWN_DEFAULT_API directly.
        return MyAIGeofencingTransition.values().find { it.value == result }
            ?: MyAIGeofencingTransition.UNKNOWN_DEFAULT_API
    }

}
