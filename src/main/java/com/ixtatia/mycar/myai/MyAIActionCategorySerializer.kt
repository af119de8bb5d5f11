/*
 * Encodes a category as its integer value, and decodes an integer by searching the constants for
 * the one holding that value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIActionCategorySerializer : KSerializer<MyAIActionCategory> {

	override fun serialize(encoder: Encoder, value: MyAIActionCategory) {
		encoder.encodeInt(value.value)
	}

	override fun deserialize(decoder: Decoder): MyAIActionCategory {
		val value = decoder.decodeInt()
		// Scans every constant in declaration order. An unlisted code such as 42 yields
		// UNKNOWN_DEFAULT_API instead of throwing, and -1 also lands there.
		return MyAIActionCategory.values().firstOrNull { it.value == value }
			?: MyAIActionCategory.UNKNOWN_DEFAULT_API
	}

	/**
	 * The INT primitive kind makes formats such as JSON hold a bare number here, not the constant
	 * name.
	 */
	override val descriptor: SerialDescriptor =
		PrimitiveSerialDescriptor("MyAIActionCategory", PrimitiveKind.INT)
}
