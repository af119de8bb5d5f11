/*
 * Serializable text-to-speech payload whose command and error fields default to null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAITextToSpeechAction(
    val command: String? = null,

    val error: Int? = null
)
