package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A text in one language.
 */
data class ApiLocalizedName(
    @SerializedName("language")
    val language: kotlin.String,

    @SerializedName("text")
    val text: kotlin.String? = null
)
