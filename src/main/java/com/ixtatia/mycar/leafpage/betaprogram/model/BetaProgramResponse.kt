/*
 * Describes one beta program as Gson reads it from JSON, with each property bound to an explicit
 * key by SerializedName, so renaming a Kotlin property leaves the expected JSON keys unchanged.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, which gives a no-argument constructor, so keys absent from the
 * JSON stay null.
 */
data class BetaProgramResponse constructor(
        @SerializedName("appKey") val appKey: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("descriptionDocumentUrl") val descriptionDocumentUrl: String? = null,
        @SerializedName("enabled") val enabled: Boolean? = null,
        @SerializedName("imageURL") val imageURL: String? = null,
        @SerializedName("legalDocumentUrl") val legalDocumentUrl: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("supportedFrontends") val supportedFrontends: List<String?>? = null,
        @SerializedName("sundown") val sundown: BetaProgramSundownResponse? = null,
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("deactivationDate") val deactivationDate: String? = null
)
