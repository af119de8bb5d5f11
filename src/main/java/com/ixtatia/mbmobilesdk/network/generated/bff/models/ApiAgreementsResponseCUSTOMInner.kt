package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A document that an app defined for itself.
 */
data class ApiAgreementsResponseCUSTOMInner(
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
    @SerializedName("appId")
    val appId: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("displayLocation")
    val displayLocation: String? = null,
    @SerializedName("implicitConsent")
    val implicitConsent: Boolean? = null
)
