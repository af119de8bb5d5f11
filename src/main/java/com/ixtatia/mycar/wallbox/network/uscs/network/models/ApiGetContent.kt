/*
 * Gson model pairing one texts object with its version string, both nullable.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network.models

import com.google.gson.annotations.SerializedName

data class ApiGetContent(
    @SerializedName("texts") val texts: ApiTexts? = null,
    @SerializedName("version") val version: String? = null
)
