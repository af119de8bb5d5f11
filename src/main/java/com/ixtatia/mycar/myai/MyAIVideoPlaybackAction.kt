/*
 * Serializable video playback action whose fields are all optional and default to null when
 * absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIVideoPlaybackAction(
  val url: String? = null,
  val remoteUrl: String? = null,
  val loop: Boolean? = null
)
