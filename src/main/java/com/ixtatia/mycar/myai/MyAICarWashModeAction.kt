/*
 * Serializable car wash mode action whose optional start/stop state defaults to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAICarWashModeAction (val state: MyAIStartStopState? = null)
