/*
 * Gson model of a call-to-action response, mapping the ctaID and image keys onto id and imageURL,
 * with a CTABody nested under cta.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class CTAResponseBody(
    @SerializedName("ctaID")
    val id :String? = null,
    @SerializedName("title")
    val title :String? = null,
    @SerializedName("body")
    val body :String? = null,
    @SerializedName("image")
    val imageURL :String? = null,
    @SerializedName("cta")
    val cta : CTABody? = null
)
