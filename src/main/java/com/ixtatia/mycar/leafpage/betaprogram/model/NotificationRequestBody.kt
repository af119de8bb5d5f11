/*
 * Carries a notification flag whose Kotlin property enable is read and written under the JSON key
 * enabled.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class NotificationRequestBody(
    @SerializedName("meID") val meID: String? = null,
    @SerializedName("enabled") val enable: Boolean? = null
)
