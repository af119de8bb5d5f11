package com.drasazo.android.data.service.dto

import com.google.gson.annotations.SerializedName

internal data class CardScannerTranslationDto(
    @SerializedName("deniedTitle") val deniedTitle: String?,
    @SerializedName("deniedDescription") val deniedDescription: String?,
    @SerializedName("accessReason") val accessReason: String?,
)

internal data class ErrorCodeDescriptionTranslationDto(
    @SerializedName("1") val description1: String?,
    @SerializedName("2") val description2: String?,
    @SerializedName("4") val description4: String?,
    @SerializedName("6") val description6: String?,
)

internal data class FormErrorsTranslationDto(
    @SerializedName("missing") val missing: String?,
    @SerializedName("tooShort") val tooShort: String?,
    @SerializedName("wrongFormat") val wrongFormat: String?,
)
