/*
 * Gson model whose "result" object carries the beta FAQ sections.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class BetaFaqResponse(
    @SerializedName("result")
    val betaFAQS: BetaFaqs
)
