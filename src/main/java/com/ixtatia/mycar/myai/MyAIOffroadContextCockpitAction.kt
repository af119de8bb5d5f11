/*
 * Serializable wrapper for one optional start/stop state, null when its key is absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIOffroadContextCockpitAction(

    val state: MyAIStartStopState? = null
) {
}
