package com.drasazo.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One error of a payment service answer. remainingRetries is set for a wrong PIN from the
 * X-RemainingRetries header.
 */
@Parcelize
data class RemoteError(
    val id: String? = null,
    val type: String? = null,
    val sourcePath: String? = null,
    val message: String? = null,
    val detailedError: DetailedError? = null,
    val validationErrors: List<ValidationError>? = null,
    val remainingRetries: Int? = null,
) : Parcelable

@Parcelize
data class DetailedError(
    val category: String?,
    val detail: String?,
) : Parcelable

@Parcelize
data class ValidationError(
    val field: String?,
    val message: String?,
) : Parcelable
