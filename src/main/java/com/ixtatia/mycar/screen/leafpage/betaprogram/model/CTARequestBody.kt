/*
 * Request body pairing an meID with a ctaID; both are required non-null strings written by Gson.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class CTARequestBody(
        @SerializedName("meID")
        val meID: String,
        @SerializedName("ctaID")
        val ctaID: String
)
