/*
 * Serializable record of one action's outcome. Every field is nullable and defaults to null, so
 * keys missing from the input decode to null instead of failing.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIActionActivationRecord(

    val actionIdentifier: String? = null,

    val timestampCompleted: String? = null,

    val state: MyAIActionCompletionState? = null,

    val messageId: String? = null,

    val messageArguments: List<MyAITranslationParamSet>? = null

)
