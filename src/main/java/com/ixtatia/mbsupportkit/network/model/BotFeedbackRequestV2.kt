/*
 * Gson-serialized request body pairing a language with whether the feedback is positive.
 */
package com.ixtatia.mbsupportkit.network.model

import com.google.gson.annotations.SerializedName

data class BotFeedbackRequestV2(
    @SerializedName("language")
    val language: String,
    @SerializedName("isFeedbackPositive")
    val isFeedbackPositive: Boolean
)
