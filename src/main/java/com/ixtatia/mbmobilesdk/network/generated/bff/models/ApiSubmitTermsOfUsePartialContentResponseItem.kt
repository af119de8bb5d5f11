package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A document whose acceptance was not set.
 */
data class ApiSubmitTermsOfUsePartialContentResponseItem(
    @SerializedName("documentId")
    val documentId: String
)
