package com.ixtatia.mycar.aftersales.data.network.models.common

import com.google.gson.annotations.SerializedName

/**
 * The error body of the aftersales backends: a code, a message and the rejected inputs.
 */
data class ErrorBodyEntity(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String?,
    @SerializedName("offendingValues") val offendingValues: List<OffendingValueEntity>?
)
