/*
 * Serializable window request pairing a position with windows; both fields are optional and
 * default to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIWindowAction (
    val position: MyAIPosition? = null,
    val windows: List<MyAIWindow>? = null,
  )
