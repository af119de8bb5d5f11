/*
 * Holds a rating star's value, label and optional feedback, mapped to JSON by Moshi.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingStarResponse(
        val value: Int,
        val label: String,
        val feedback: FeedbackResponse?
)
