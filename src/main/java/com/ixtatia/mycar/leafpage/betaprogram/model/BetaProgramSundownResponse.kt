/*
 * Gson form of the sundown details, where each SerializedName pins the JSON key so renaming a
 * property leaves parsing unchanged; a missing key leaves its property null.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class BetaProgramSundownResponse(
    @SerializedName("date") val date: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("feedbackURL") val feedbackURL: String? = null,
    @SerializedName("surveyURL") val surveyURL: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("surveyCompletedDate") val surveyCompletedDate: String? = null,
    @SerializedName("surveyHash")
    val surveyHash: String? = null)
