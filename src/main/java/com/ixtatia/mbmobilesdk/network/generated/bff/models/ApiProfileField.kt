package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A profile field a country asks for and how.
 */
data class ApiProfileField(
    @SerializedName("fieldType") val fieldType: String,
    @SerializedName("sequenceOrder") val sequenceOrder: Int? = null,
    @SerializedName("fieldUsage") val fieldUsage: String? = null,
    @SerializedName("minLength") val minLength: Int? = null,
    @SerializedName("maxLength") val maxLength: Int? = null,
    @SerializedName("regularExpression") val regularExpression: String? = null,
    @SerializedName("selectableValues") val selectableValues: List<String>? = null
)
