/*
 * Maps the JSON key terms_url onto termsUrl, which stays null when the key is absent.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("terms_url") val termsUrl: String? = null,
)
