/*
 * Serializable audio playback action; each of its three fields defaults to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIAudioPlaybackAction(
    val url: String? = null,
    val remoteUrl: String? = null,
    val loop: Boolean? = null
)
