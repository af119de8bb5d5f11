/*
 * Gson model for one entry of the texts list. Every field except default is nullable, and
 * GetAllTextsResponseMapper turns those nulls into empty values.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network.models

import com.google.gson.annotations.SerializedName

data class ApiGetAllTextsResponse(
    @SerializedName("category") val category: String? = null,
    @SerializedName("content") val content: List<ApiGetContent>? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("default") val default: Boolean = true,
    @SerializedName("id") val id: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("textSource") val textSource: String? = null,
    @SerializedName("type") val type: String? = null
)
