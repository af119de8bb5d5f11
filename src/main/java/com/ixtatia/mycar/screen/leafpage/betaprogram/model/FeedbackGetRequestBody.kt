/*
 * Request body made of three required non-null strings, meID, vin and appKey, each written by Gson
 * under the same JSON key.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class FeedbackGetRequestBody(
        @SerializedName("meID")
        val meID: String,
        @SerializedName("vin")
        val vin: String,
        @SerializedName("appKey")
        val appKey: String
)
