/*
 * Gson model that wraps a call-to-action response body under "result".
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class BetaProgramCTAResponse(
    @SerializedName("result")
    val result: CTAResponseBody? = null
)
