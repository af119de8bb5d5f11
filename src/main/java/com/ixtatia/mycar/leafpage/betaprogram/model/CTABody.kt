/*
 * Gson model of a call-to-action; type falls back to CONFIRMATION when the JSON omits that key.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class CTABody(
    @SerializedName("text")
    val tex: String? = null,
    @SerializedName("type")
    val type: CTAType? = CTAType.CONFIRMATION,
    @SerializedName("payload")
    val payload: String? = null
)
