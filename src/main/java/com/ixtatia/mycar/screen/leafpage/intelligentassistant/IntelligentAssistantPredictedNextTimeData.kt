package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import com.google.gson.annotations.SerializedName

/**
 * The answer of the departure time prediction: its result code ("0" is success) and the vehicle with its predicted
 * departures.
 */
data class IntelligentAssistantPredictedNextTimeData(
    @SerializedName("code") val code: String? = null,
    @SerializedName("data") val data: IntelligentAssistantPredictedNextTime = IntelligentAssistantPredictedNextTime()
)
