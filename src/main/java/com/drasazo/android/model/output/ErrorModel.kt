package com.drasazo.android.model.output

import java.io.Serializable

/** One error of the payment service as the SDK reports it. */
data class ErrorModel(
    val id: String?,
    val type: String?,
    val sourcePath: String?,
    val message: String?,
) : Serializable
