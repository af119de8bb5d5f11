/*
 * Gson model holding an optional text and its textId, each null when missing from the JSON.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network.models

import com.google.gson.annotations.SerializedName

data class ApiTexts(
    @SerializedName("text") val text: String? = null,
    @SerializedName("textId") val textId: String? = null
)
