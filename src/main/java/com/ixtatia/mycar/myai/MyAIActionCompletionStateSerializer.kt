/*
 * Converts completion states to and from integers, writing each constant's value and mapping a
 * read integer back to the constant holding it.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyAIActionCompletionStateSerializer : KSerializer<MyAIActionCompletionState> {

	override fun serialize(encoder: Encoder, value: MyAIActionCompletionState) {
		encoder.encodeInt(value.value)
	}

	override fun deserialize(decoder: Decoder): MyAIActionCompletionState {
		val value = decoder.decodeInt()
		// Linear search over all constants. A code such as 7 matches none and returns
		// UNKNOWN_DEFAULT_API, so unrecognised codes decode without an exception.
		return MyAIActionCompletionState.values().firstOrNull { it.value == value }
			?: MyAIActionCompletionState.UNKNOWN_DEFAULT_API
	}

	/**
	 * The INT kind tells formats to expect a plain integer wherever a completion state appears.
	 */
	override val descriptor: SerialDescriptor =
		PrimitiveSerialDescriptor("MyAIActionCompletionState", PrimitiveKind.INT)
}
