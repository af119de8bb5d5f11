package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass

/**
 * The API object that [FeedbackItemResponseJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class FeedbackItemResponse(
    val key: String,
    val label: String
)
