/*
 * Body of the feedback create and update POST calls, serialized to JSON by Gson.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

/**
 * A null feedback is dropped from the JSON, since default Gson skips null fields.
 */
data class FeedbackRequestBody(
    @SerializedName("meID") val meID: String,
    @SerializedName("vin") val vin: String,
    @SerializedName("appKey") val appKey: String,
    @SerializedName("huVersion") val huVersion: String,
    @SerializedName("appPlatform") val appPlatform: String = "Android",
    @SerializedName("rating") val rating: Int,
    @SerializedName("feedback") val feedback: String? = null,
    @SerializedName("locale") val locale: String,
)
