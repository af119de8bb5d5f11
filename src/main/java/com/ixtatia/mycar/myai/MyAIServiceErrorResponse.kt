/*
 * Error body with an optional name and message, each null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIServiceErrorResponse(
    val errorName: String? = null,
    val errorMessage: String? = null
)
