/*
 * Holds one feedback record parsed by Gson; every field is nullable and defaults to null, and name
 * has no SerializedName, so under Gson's default naming its JSON key is the field name itself.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class FeedbackResponseBodyDetail(
    @SerializedName("meID") val meID: String? = null,
    @SerializedName("vin") val vin: String? = null,
    @SerializedName("appKey") val appKey: String? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("feedback") val feedback: String? = null,
    val name: String? = null
)
