/*
 * Serializable pair of an optional integer time and an action encoded through
 * MyAIActionSerializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAITimedAction(
    val time: Int? = null,
    @Serializable(with = MyAIActionSerializer::class)
    val action: MyAIAction? = null
)
