package com.drasazo.android.data.service.dto

import com.google.gson.annotations.SerializedName

/** The errors of a failed call: {"errors": [...]}. */
internal data class RemoteErrorDtoWrapper(
    @SerializedName("errors") val errors: List<RemoteErrorDto>? = null,
)

/** The same errors nested once more: {"errors": {"errors": [...]}}. */
internal data class RemoteErrorDtoWrapperWrapper(
    @SerializedName("errors") val errors: RemoteErrorDtoWrapper? = null,
)

internal data class RemoteErrorDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("sourcePath") val sourcePath: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("error") val error: DetailedErrorDto? = null,
    @SerializedName("validationErrors") val validationErrors: List<ValidationErrorDto>? = null,
)

internal data class DetailedErrorDto(
    @SerializedName("category") val category: String? = null,
    @SerializedName("detail") val detail: String? = null,
)

internal data class ValidationErrorDto(
    @SerializedName("field") val field: String? = null,
    @SerializedName("message") val message: String? = null,
)
