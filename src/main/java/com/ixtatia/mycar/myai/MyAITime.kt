/*
 * Serializable time of day split into hours, minutes and seconds, each null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAITime(
    val hours: Int? = null,

    val minutes: Int? = null,

    val seconds: Int? = null
)
