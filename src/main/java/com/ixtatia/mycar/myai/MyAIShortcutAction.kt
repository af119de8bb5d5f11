package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Payload for a MyAI shortcut action.
 */
@Serializable
data class MyAIShortcutAction(
    /**
     * Destination screen of the shortcut.
     */
    @Serializable(with = MyAIDestinationScreenSerializer::class)
    val destinationScreen: MyAIDestinationScreen? = null
)
