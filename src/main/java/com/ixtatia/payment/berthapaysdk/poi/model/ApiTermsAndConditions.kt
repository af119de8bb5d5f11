package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Terms and conditions of a point of interest.
 * Contains an optional [url] and an optional [text] which might be used to display on your client.
 */
@JsonClass(generateAdapter = true)
data class ApiTermsAndConditions(
    val url: String? = null,
    val text: String? = null
) : Serializable
