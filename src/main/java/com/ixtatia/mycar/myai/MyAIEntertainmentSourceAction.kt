/*
 * Pairs an entertainment state with a source type and a free-text description; each field defaults
 * to null, so any of them may be absent when decoded.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIEntertainmentSourceAction (
        val state: MyAIEntertainmentState? = null,
        val sourceType: MyAIEntertainmentSourceType? = null,
        val sourceDescription: String? = null
)
