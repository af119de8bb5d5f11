/*
 * Encodes a drive program as its integer code and decodes by finding the constant with that code,
 * so the codes do not depend on the order of the enum constants.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIDriveProgramNameSerializer: KSerializer<MyAIDriveProgramName> {
    override val descriptor = PrimitiveSerialDescriptor("MyAIDriveProgramName", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAIDriveProgramName) {
        return encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAIDriveProgramName {
        val value = decoder.decodeInt()
        // An unmatched code such as 16 yields UNKNOWN_DEFAULT_API instead of an exception; -1
        // decodes to that same constant.
        return MyAIDriveProgramName.values().firstOrNull { it.value == value } ?: MyAIDriveProgramName.UNKNOWN_DEFAULT_API
    }
}
