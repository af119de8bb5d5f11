/*
 * Serializable dash-cam action carrying an optional recording state, which is encoded through
 * MyAIRecordingStateSerializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIDashCamAction(

    @Serializable(with = MyAIRecordingStateSerializer::class)
    val recordingState: MyAIRecordingState? = null

)
