package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A locale a country offers: its code (e.g. de-DE) and its name.
 */
data class ApiLocaleInformation(
    @SerializedName("localeCode") val localeCode: String? = null,
    @SerializedName("localeName") val localeName: String? = null
)
