package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A document of the login system.
 */
data class ApiAgreementsResponseLDSSOInner(
    @SerializedName("documentId")
    val documentId: String? = null,
    @SerializedName("href")
    val href: String = "",
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("documentLocale")
    val documentLocale: String? = null,
    @SerializedName("acceptanceState")
    val acceptanceState: String? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("implicitConsent")
    val implicitConsent: Boolean? = null
)
