package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * @param acceptAllText text content of \"Accept all\" button
 */

data class ApiAgreementsResponseNATCONV1 (

    @SerializedName("title")
    val title: kotlin.String,

    @SerializedName("description")
    val description: kotlin.String,

    @SerializedName("documents")
    val documents: kotlin.collections.List<ApiAgreementsResponseNATCONV1DocumentsInner>,

    /* text content of \"Accept all\" button */
    @SerializedName("acceptAllText")
    val acceptAllText: kotlin.String? = null,

    @SerializedName("version")
    val version: kotlin.String? = null

)
