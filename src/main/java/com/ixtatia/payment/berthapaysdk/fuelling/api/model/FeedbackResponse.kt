package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass

/**
 * The JSON Response Object for a feedback entry.
 *
 */
@JsonClass(generateAdapter = true)
data class FeedbackResponse(
        val question: String = "",
        val items: List<FeedbackItemResponse> = emptyList()
)
