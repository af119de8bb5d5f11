/*
 * Describes an error report with five required fields and three nullable ones, where only
 * redirectUrl has a default (null); the IsoDateTime qualifier selects how datetime is converted.
 */
package com.ixtatia.sdk.ecommerce.models.error

import com.ixtatia.sdk.ecommerce.network.typeadapters.IsoDateTime
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ErrorData(
    val applicationName: String,
    val message: String?,
    val exceptionId: String,
    val timestamp: Long,
    @IsoDateTime val datetime: LocalDateTime,
    val severity: Severity,
    val errorMessage: ErrorMessage?,
    val redirectUrl: String? = null
)
