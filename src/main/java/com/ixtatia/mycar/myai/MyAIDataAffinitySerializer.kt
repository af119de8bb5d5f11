/*
 * Writes MyAIDataAffinity as its integer code rather than its name, and reads integers back,
 * mapping codes that are not recognised to UNKNOWN_DEFAULT_API instead of failing.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIDataAffinitySerializer : KSerializer<MyAIDataAffinity> {


    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MyAIDataAffinity", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIDataAffinity) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIDataAffinity {
        val type = decoder.decodeInt()
        // Scans every constant for a matching code; for example, 2 gives OFFBOARD, while 7 and -1
        // both give UNKNOWN_DEFAULT_API.
        return MyAIDataAffinity.values().firstOrNull { it.value == type }
            ?: MyAIDataAffinity.UNKNOWN_DEFAULT_API
    }
}
