/*
 * Holds an optional scent state and intensity; absent fields decode as null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIScentAction(
    val state: MyAIClimateState? = null,
    val intensity: Int? = null
)
