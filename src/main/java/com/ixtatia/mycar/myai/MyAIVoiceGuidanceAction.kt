/*
 * Serializable holder for an optional guidance state, decoded as null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIVoiceGuidanceAction(
    val guidanceState: MyAIGuidanceState? = null,
)
