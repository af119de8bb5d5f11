/*
 * Body of the survey status POST; its three non-null fields are always sent.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class SurveyRequestBody(
    @SerializedName("meID") val meID: String,
    @SerializedName("vin") val vin: String,
    @SerializedName("appKey") val appKey: String
)
