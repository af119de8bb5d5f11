package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Documents whose acceptance was not set.
 */
data class ApiSubmitTermsOfUsePartialContentResponseItems(
    @SerializedName("items")
    val items: List<ApiSubmitTermsOfUsePartialContentResponseItem>? = null
)
