package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Only the three flags are non-null. Code that reads the country code, name or locales must handle
 * null.
 */
data class ApiCountryInformation (

    /* Identifies if this is a connect country. */
    @SerializedName("connectCountry")
    val connectCountry: Boolean,

    @SerializedName("natconCountry")
    val natconCountry: Boolean,

    @SerializedName("availability")
    val availability: Boolean,

    /* Code identifying the country */
    @SerializedName("countryCode")
    val countryCode: String? = null,

    /* Name of the country */
    @SerializedName("countryName")
    val countryName: String? = null,

    @SerializedName("instance")
    val instance: String? = null,

    @SerializedName("legalRegion")
    val legalRegion: String? = null,

    /* Default locale used for this country. */
    @SerializedName("defaultLocale")
    val defaultLocale: String? = null,

    /* Locales supported in this country */
    @SerializedName("locales")
    val locales: List<ApiLocaleInformation>? = null

)
