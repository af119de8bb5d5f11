/*
 * Holds an optional list of ignition states, serialized as integers.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIIgnitionStatusContext(
    val status: List<MyAIIgnitionStatus>? = null
)
