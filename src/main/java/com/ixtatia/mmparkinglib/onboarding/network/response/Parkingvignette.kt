/*
 * Wraps the one optional vignette URL read from JSON.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

data class Parkingvignette(
    @SerializedName("url")
    val url: String?
)
