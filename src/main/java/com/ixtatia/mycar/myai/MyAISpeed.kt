/*
 * Serializable speed value with optional mph and kmh integers, each defaulting to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISpeed(val mph: Int? = null, val kmh: Int? = null)
