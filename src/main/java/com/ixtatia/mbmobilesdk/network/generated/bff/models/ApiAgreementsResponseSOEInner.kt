package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A document of the terms of use of the connected services.
 */
data class ApiAgreementsResponseSOEInner(
    @SerializedName("documentId")
    val documentId: String? = null,
    @SerializedName("href")
    val href: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("documentLocale")
    val documentLocale: String? = null,
    @SerializedName("acceptanceState")
    val acceptanceState: String? = null,
    @SerializedName("position")
    val position: Int? = null
)
