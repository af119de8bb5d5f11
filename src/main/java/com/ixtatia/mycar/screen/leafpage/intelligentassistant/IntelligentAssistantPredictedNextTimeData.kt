package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import com.google.gson.annotations.SerializedName

/**
 * The answer of the departure time prediction: the vehicle and its predicted departures.
 */
data class IntelligentAssistantPredictedNextTimeData(
    @SerializedName("data") val data: IntelligentAssistantPredictedNextTime
)
