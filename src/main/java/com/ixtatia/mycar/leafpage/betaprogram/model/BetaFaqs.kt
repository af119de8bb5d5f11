/*
 * Holds the FAQ sections read from the "beta_faqs" JSON array.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class BetaFaqs(
    @SerializedName("beta_faqs")
    var faqList: List<BetaProgramFAQList>? = emptyList()
)
