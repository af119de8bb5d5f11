package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A caption or checkbox of the general terms of use: its text and the ids of the documents it names.
 */
data class ApiAgreementsResponseTOASContentInner(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("consentRequired")
    val consentRequired: Boolean? = null,
    @SerializedName("documentIds")
    val documentIds: List<String>? = null
)
