package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The general terms of use.
 */
data class ApiAgreementsResponseTOASV2(
    @SerializedName("documents")
    val documents: List<ApiAgreementsResponseTOASDocumentsInner>? = null,
    @SerializedName("captions")
    val captions: List<ApiAgreementsResponseTOASContentInner>? = null,
    @SerializedName("checkboxes")
    val checkboxes: List<ApiAgreementsResponseTOASContentInner>? = null
)
