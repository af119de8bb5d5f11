/*
 * Serializable date with optional month, day and year, each defaulting to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIDate(val month: Int? = null, val day: Int? = null, val year: Int? = null)
