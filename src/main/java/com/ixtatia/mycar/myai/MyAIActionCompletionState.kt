/*
 * Enum of action completion outcomes with integer codes, encoded and decoded through
 * MyAIActionCompletionStateSerializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIActionCompletionStateSerializer::class)
enum class MyAIActionCompletionState(val value: Int) {

	UNDEFINED(0),
	SUCCESS(1),
	FAILURE(2),
	FAILURE_FEATURE_NOT_AVAILABLE(3),

	UNKNOWN_DEFAULT_API(-1);

	companion object {

		/**
		 * Exact, case-sensitive name match; an unlisted name such as "success" becomes
		 * UNKNOWN_DEFAULT_API.
		 */
		fun from(status: String): MyAIActionCompletionState = when (status) {
			"UNDEFINED" -> UNDEFINED
			"SUCCESS" -> SUCCESS
			"FAILURE" -> FAILURE
			"FAILURE_FEATURE_NOT_AVAILABLE" -> FAILURE_FEATURE_NOT_AVAILABLE
			else -> UNKNOWN_DEFAULT_API
		}

	}

}
