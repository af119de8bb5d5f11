package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The general terms of use.
 */
data class ApiAgreementsResponseTOAS(
    @SerializedName("documents")
    val documents: List<ApiAgreementsResponseTOASDocumentsInner>? = null
)
