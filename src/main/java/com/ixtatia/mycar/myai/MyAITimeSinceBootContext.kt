/*
 * Serializable holder for an optional time value, null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAITimeSinceBootContext(
    val time: MyAITime? = null
)
