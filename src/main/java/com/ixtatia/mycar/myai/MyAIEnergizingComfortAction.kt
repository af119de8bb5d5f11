/*
 * Serializable wrapper for one optional energizing comfort program, null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIEnergizingComfortAction(
    val program: MyAIEnergizingComfortProgram? = null
)
