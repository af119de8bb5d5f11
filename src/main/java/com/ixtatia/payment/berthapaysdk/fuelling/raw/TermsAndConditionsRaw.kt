package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass

/** The stored form of a discount campaign's terms (a link or a text), as a fueling in progress is kept. */
@JsonClass(generateAdapter = true)
data class TermsAndConditionsRaw(
    val url: String? = null,
    val text: String? = null,
)
