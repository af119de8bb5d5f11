package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.google.gson.annotations.SerializedName

/**
 * The body of the beta programme's feedback and survey calls: the vehicle, who answers and, for feedback, the rating.
 */
data class FeedbackBody(
    @SerializedName("vin") val vin: String,
    @SerializedName("personalData") val personalData: BetaPersonalData,
    @SerializedName("permissionData") val permissionData: BetaPermissionData? = null
)

/**
 * Who answers: the key of the app that accepted the programme.
 */
data class BetaPersonalData(
    @SerializedName("acceptorId") val acceptorId: String
)

/**
 * A feedback: the rating, the text and the head unit's software version.
 */
data class BetaPermissionData(
    @SerializedName("ratingValue") val ratingValue: Int,
    @SerializedName("feedbackText") val feedbackText: String,
    @SerializedName("huVersion") val huVersion: String
)
