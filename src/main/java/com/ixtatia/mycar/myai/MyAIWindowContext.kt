/*
 * Serializable window state holding a position and windows, both nullable and defaulting to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIWindowContext (val position: MyAIPosition? = null, val windows: List<MyAIWindow>? = null)
