/*
 * Encodes MyAICameraAndParkingSetting as its bare integer code rather than its name. Decoding
 * looks that code up among the enum's constants.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAICameraAndParkingSettingSerializer: KSerializer<MyAICameraAndParkingSetting> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyAICameraAndParkingSetting", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MyAICameraAndParkingSetting) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): MyAICameraAndParkingSetting {
        val value = decoder.decodeInt()
        // Linear search over all constants by code. An unlisted code such as 42 becomes
        // UNKNOWN_DEFAULT_API, and so does -1.
        return MyAICameraAndParkingSetting.values().firstOrNull { it.value == value } ?: MyAICameraAndParkingSetting.UNKNOWN_DEFAULT_API
    }
}
