/*
 * Serializable holder for an optional prompt string that defaults to null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISpeechInputAction(val prompt: String? = null)
