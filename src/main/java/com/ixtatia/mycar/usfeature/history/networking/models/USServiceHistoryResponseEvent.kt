/*
 * One service history entry, mapped from JSON keys onto shorter property names by Gson
 * annotations.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Date and mileage are unparsed strings that default to null.
 */
data class USServiceHistoryResponseEvent(
    @SerializedName("serviceHistoryNumber") val id: String,
    @SerializedName("serviceType") val serviceType: String,
    @SerializedName("serviceHistoryOpenDate") val dateString: String? = null,
    @SerializedName("mileage") val mileage: String? = null
)
